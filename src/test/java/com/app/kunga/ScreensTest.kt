/*
 * Runs the app's screens, adapters, dialog and pagers under Robolectric, mostly offline, and
 * checks that each one inflates its real layout and wires its basic clicks. Activities are built
 * with Robolectric.buildActivity, and the started helper reads and removes the next intent an
 * activity started. Fragment work is queued on the main looper, so the dialog and pager tests idle
 * the looper before asserting. The manifest test walks every declared activity, so a new activity
 * in the manifest joins that test and also changes the asserted count.
 */
package com.app.kunga

import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.app.kunga.repository.models.ImagePreview
import com.app.kunga.repository.models.Tab
import com.app.kunga.views.activities.AddListActivity
import com.app.kunga.views.activities.DashboardActivity
import com.app.kunga.views.activities.HomePageActivity
import com.app.kunga.views.activities.HomePageActivity2
import com.app.kunga.views.activities.MainActivity
import com.app.kunga.views.activities.SignUpActivity
import com.app.kunga.views.activities.VerifyActivity
import com.app.kunga.views.adapters.ExampleAdapter
import com.app.kunga.views.adapters.ImagePreviewAdatper
import com.app.kunga.views.adapters.TabsAdapter
import com.app.kunga.views.dialgofragments.WebViewDialogFragment
import com.app.kunga.views.fragments.HomeFragment
import com.app.kunga.views.fragments.ImageFragment
import com.example.mvvmnewdemo.WithApiExample.model.EmployeData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Every screen opens with its real layout. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /**
     * Reading nextStartedActivity removes the intent, so a second call sees the next one that
     * started.
     */
    private fun started(activity: android.app.Activity) = shadowOf(activity).nextStartedActivity.component!!.className

    /** Dashboard, Main and every other Activity the manifest declares: starts and shows its layout, offline. */
    @Test
    fun everyManifestActivityStartsWithItsLayout() {
        Backend.url // the profile screen asks for its data even offline
        setOnline(false)
        val context = RuntimeEnvironment.getApplication()
        val activities = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).activities!!
        // The fixed count makes the test fail when an activity is added to or removed from the
        // manifest.
        assertEquals(12, activities.size)
        for (info in activities) {
            // Each class comes from the manifest entry's name and is built and set up like any
            // other activity.
            val activity = Robolectric.buildActivity(Class.forName(info.name) as Class<android.app.Activity>).setup().get()
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            // The first child of the content view is the inflated layout; the activity's name is
            // the failure message, so a failure says which screen broke.
            assertTrue(info.name, content.getChildAt(0).isShown)
        }
    }

    /** Sign up opens verify, its back link finishes, verify's submit opens home and clears the task. */
    @Test
    fun signUpPathReachesHome() {
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        // The click works with empty fields, so it is the navigation being tested and not
        // validation.
        signUp.findViewById<View>(R.id.btnSignUp).performClick()
        assertEquals(VerifyActivity::class.java.name, started(signUp))
        // The first started() call already removed the verify intent, so this click is checked
        // only by finishing.
        signUp.findViewById<View>(R.id.tvSignUp).performClick()
        assertTrue(signUp.isFinishing)

        val verify = Robolectric.buildActivity(VerifyActivity::class.java).setup().get()
        verify.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals(HomePageActivity2::class.java.name, started(verify))
        assertTrue(verify.isFinishing)
    }

    /** Home's add opens the add screen; sync while offline asks for internet. */
    @Test
    fun homeAddsAndRefusesOfflineSync() {
        setOnline(false)
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        home.findViewById<View>(R.id.ivAddList).performClick()
        assertEquals(AddListActivity::class.java.name, started(home))
        home.findViewById<View>(R.id.tvSyncData).performClick()
        // Offline, sync stops at this toast and never tries the network.
        assertEquals("Please turn on internet", ShadowToast.getTextOfLatestToast())
    }

    /** The web dialog fills the screen, loads its url and hides the loader when the page is done. */
    @Test
    fun webDialogLoadsUrlAndHidesLoader() {
        val host = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val dialog = WebViewDialogFragment.newInstance("Terms", "https://example.com/terms")
        dialog.show(host.supportFragmentManager, "web")
        // show() commits a fragment transaction, and the dialog exists only once the main looper
        // has run it.
        ShadowLooper.idleMainLooper()

        assertTrue(dialog.dialog!!.isShowing)
        // The dialog widens its window to fill the screen.
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, dialog.dialog!!.window!!.attributes.width)
        val webView = dialog.requireView().findViewById<WebView>(R.id.webView)
        assertEquals("https://example.com/terms", shadowOf(webView).lastLoadedUrl)
        val progress = dialog.requireView().findViewById<View>(R.id.progressBar)
        assertEquals(View.VISIBLE, progress.visibility)
        // The Robolectric WebView does not load pages, so calling the client's onPageFinished
        // directly stands for the page finishing.
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://example.com/terms")
        assertEquals(View.GONE, progress.visibility)

        // Dismissing and idling removes the fragment before the test ends.
        dialog.dismiss()
        ShadowLooper.idleMainLooper()
    }

    /** Tabs page their fragments (HomeFragment shows fragment_home), previews page an ImageFragment each. */
    @Test
    fun pagersShowTheirFragments() {
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Each pager gets its own generated id and a place in the content view;
        // FragmentPagerAdapter needs a container id for its fragments and puts them in that
        // container.
        fun pager(): ViewPager = ViewPager(host).also {
            it.id = View.generateViewId()
            host.findViewById<ViewGroup>(android.R.id.content).addView(it)
        }
        val home = HomeFragment()
        val tabs = TabsAdapter(host.supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
            listOf(Tab(home, "Home"), Tab(HomeFragment(), "More")))
        pager().adapter = tabs
        val previews = arrayListOf(ImagePreview("file:///nowhere/a.jpg"), ImagePreview("file:///nowhere/b.jpg"))
        pager().adapter = ImagePreviewAdatper(host.supportFragmentManager, 1, previews)
        // The pagers add their fragments in transactions that only run when the main looper idles.
        ShadowLooper.idleMainLooper()

        assertEquals("Home", tabs.getPageTitle(0))
        assertTrue(home.requireView().isShown)
        assertEquals(host.getString(R.string.home), ((home.requireView() as ViewGroup).getChildAt(0) as TextView).text)
        // Both pagers share the activity's fragment manager, so ImageFragments are picked out by
        // type.
        val images = host.supportFragmentManager.fragments.filterIsInstance<ImageFragment>()
        // Both previews are present because a ViewPager keeps one page to each side of the current
        // page by default.
        assertEquals(2, images.size)
        images.forEach { assertTrue(it.requireView().findViewById<View>(R.id.ivImage).isShown) }
    }

    /** ExampleAdapter's rows show the employee they are bound to. */
    @Test
    fun exampleAdapterRowsShowEmployees() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = ExampleAdapter(context)
        adapter.updateData(listOf(EmployeData("Ann Okello", "34", "1200")))
        // A bare FrameLayout parent is enough for the adapter to inflate a row outside any
        // RecyclerView.
        val holder = adapter.createViewHolder(FrameLayout(context), 0)
        adapter.bindViewHolder(holder, 0)

        assertEquals(1, adapter.itemCount)
        val texts = listOf(holder.binding.txtName, holder.binding.txtAge, holder.binding.txtDalary).map { it.text.toString() }
        // contains allows other text around each value; the row text is the failure message.
        listOf("Ann Okello", "34", "1200").forEachIndexed { i, value -> assertTrue(texts[i], texts[i].contains(value)) }
    }
}
