/*
 * Runs HomePageActivity2 under Robolectric against the backend at Backend.url and checks the
 * results list, the offline text, the server-error toast, the header links and both logout paths.
 * Most tests call signIn first so the screen has tokens. setOnline(false) sends the screen down
 * its offline path, and waitUntil polls for results that arrive asynchronously. Tests that point
 * the kunga.base_url property elsewhere reset it to Backend.url in a finally block, so later tests
 * still reach the backend. The top-level row helper lays out a list so that its first row exists.
 */
package com.app.kunga

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.kunga.utils.HelperPreferences
import com.app.kunga.viewmodels.ImageViewModel
import com.app.kunga.viewmodels.RegisterViewModel
import com.app.kunga.views.activities.AddListActivity
import com.app.kunga.views.activities.HomePageActivity2
import com.app.kunga.views.activities.LoginActivity
import com.app.kunga.views.activities.ProfileActivity
import com.app.kunga.views.activities.UploadDrFormActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** HomePageActivity2 lists the signed-in user's polling results, or the offline text. */
@RunWith(RobolectricTestRunner::class)
class HomeResultsTest {

    @Test
    fun onlineListsTheUsersResultsNewestFirst() {
        signIn()
        // The count changes from run to run, so the top row can only match if it is the result
        // added here. For example, a nanoTime ending in 12345 gives NRM 12345 and NUP 12346.
        val nrm = (System.nanoTime() % 100000).toInt()
        addResult(nrm, nrm + 1)
        val home = Robolectric.buildActivity(HomePageActivity2::class.java).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.rvList)
        // The list loads asynchronously, so the assertions wait for the adapter's first item.
        waitUntil { list.adapter!!.itemCount > 0 }

        // The agent's scope is station 1 only: every stored result for it, up to a page of 10.
        val mine = Backend.state().getAsJsonArray("results").count { it.asJsonObject["station"].asInt == 1 }
        // For example, 3 stored station-1 results give 3 rows and 14 give 10.
        assertEquals(minOf(mine, 10), list.adapter!!.itemCount)
        // Row 0 must be the result added just above, which is what "newest first" means here.
        val row = row(list)
        assertEquals("Nakasero Primary School", row.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("$nrm", row.findViewById<TextView>(R.id.tvNrmCount).text.toString())
        assertEquals("${nrm + 1}", row.findViewById<TextView>(R.id.tvNupCount).text.toString())
        // With rows present, the no-data text must be hidden.
        assertEquals(View.GONE, home.findViewById<View>(R.id.tvNoData).visibility)
    }

    @Test
    fun offlineHidesTheListAndShowsTheNoInternetText() {
        signIn()
        setOnline(false)
        val home = Robolectric.buildActivity(HomePageActivity2::class.java).setup().get()
        // Offline, the list is hidden rather than left empty.
        assertEquals(View.GONE, home.findViewById<View>(R.id.rvList).visibility)
        val noData = home.findViewById<TextView>(R.id.tvNoData)
        assertTrue(noData.isShown && noData.text.startsWith("No internet connection"))
    }

    @Test
    fun anUnreachableServerIsToasted() {
        signIn()
        // The test expects the app to take its base URL from this property, and nothing is
        // expected to answer at this local address.
        System.setProperty("kunga.base_url", "http://127.0.0.1:1/")
        try {
            val home = Robolectric.buildActivity(HomePageActivity2::class.java).setup().get()
            // The toast shows up later, after the failed call, so the test polls for it instead of
            // asserting at once.
            waitUntil { ShadowToast.getTextOfLatestToast() == home.getString(R.string.no_internet) }
        } finally {
            // Restored even when the wait fails, or every later test would call the unreachable
            // address.
            System.setProperty("kunga.base_url", Backend.url)
        }
    }

    @Test
    fun headerButtonsOpenTheirScreens() {
        // No sign-in is needed here; offline, the screen makes no network calls, and only the
        // click handlers are tested.
        setOnline(false)
        val home = Robolectric.buildActivity(HomePageActivity2::class.java).setup().get()
        for ((id, screen) in listOf(R.id.sivProfile to ProfileActivity::class.java,
                R.id.tvSync to UploadDrFormActivity::class.java, R.id.ivAddList to AddListActivity::class.java)) {
            home.findViewById<View>(id).performClick()
            // nextStartedActivity removes the intent it returns, so each pass sees only the screen
            // its own click started.
            assertEquals(screen.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun logoutNoClosesTheDialogYesClearsPreferencesAndOpensLogin() {
        signIn()
        setOnline(false)
        val home = Robolectric.buildActivity(HomePageActivity2::class.java).setup().get()
        home.findViewById<View>(R.id.ivLogout).performClick()
        val first: Dialog = ShadowDialog.getLatestDialog()
        first.findViewById<View>(R.id.tvNo).performClick()
        // "No" only dismisses the dialog; the token saved by signIn must still be there.
        assertFalse(first.isShowing)
        assertTrue(HelperPreferences.get(home).get_access_token().isNotEmpty())

        home.findViewById<View>(R.id.ivLogout).performClick()
        // A second logout click makes a fresh dialog, so the latest dialog is the one to answer.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvYes).performClick()
        assertTrue(HelperPreferences.get(home).get_access_token().isEmpty())
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // Logout also finishes home, so Back cannot return to it.
        assertTrue(home.isFinishing)
    }

    /** Rejected tokens: the interceptor's "logout" event ends on login with the tokens cleared. */
    @Test
    fun rejectedTokensLogOutToLogin() {
        signIn()
        // These are the same preferences the activity reads, because HelperPreferences is given
        // the application context.
        val prefs = HelperPreferences.get(RuntimeEnvironment.getApplication())
        // Both tokens are overwritten after signIn, so home's first request carries tokens the
        // server rejects.
        prefs.save_access_token("bogus")
        prefs.save_refresh_token("bogus")
        val home = Robolectric.buildActivity(HomePageActivity2::class.java).setup().get()
        // The logout happens after the rejected call returns, so the test waits for home to
        // finish.
        waitUntil { home.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertTrue(prefs.get_access_token().isEmpty() && prefs.get_refresh_token().isEmpty())
    }

    /** Stores a result for the signed-in user through the app's own upload and add-polling-data calls. */
    private fun addResult(nrm: Int, nup: Int) {
        val app = RuntimeEnvironment.getApplication()
        // The image goes up first because the polling data refers to the uploaded image's id.
        val images = ImageViewModel(app).apply { uploadProfileImage(imageFile(), "Kampala") }
        // The success LiveData is null until the upload answers; its value then holds the image id
        // used below.
        waitUntil { images.getOnUploadImageSuccess().value != null }
        val results = RegisterViewModel(app)
        // The keys are the fields the add-polling-data call sends: the image id list and the two
        // counts.
        results.addPollingData(hashMapOf("polling_result_image_ids" to listOf(images.getOnUploadImageSuccess().value!!.data.imageId),
            "polling_count_of_nrm" to nrm, "polling_count_of_nup" to nup))
        // Waiting for success makes sure the result is stored before home is built and reads the
        // list.
        waitUntil { results.onAddPollingDataSuccess.value != null }
    }
}

/** The first row of a results list, laid out as it shows. */
fun row(list: RecyclerView): View {
    // RecyclerView creates view holders only during layout, so without this measure and layout at
    // an exact 1080x1920, findViewHolderForAdapterPosition(0) would return null.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    return list.findViewHolderForAdapterPosition(0)!!.itemView
}
