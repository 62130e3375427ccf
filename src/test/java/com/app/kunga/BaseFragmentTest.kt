/*
 * Robolectric tests that start MainActivity, take its only fragment as HomeFragment and call its
 * viewModel directly, checking how BaseFragment's observers react: a progress dialog, then a
 * return to MainActivity when both tokens are refused, and toasts for errors. JUnit makes a new
 * instance per test method, so each test gets a fresh activity and fragment.
 */
package com.app.kunga

import com.app.kunga.utils.HelperPreferences
import com.app.kunga.views.activities.MainActivity
import com.app.kunga.views.fragments.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** BaseFragment's observers, on the HomeFragment that MainActivity shows. */
@RunWith(RobolectricTestRunner::class)
class BaseFragmentTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * single throws unless exactly one fragment is attached, so a change in MainActivity's
     * fragments fails here first.
     */
    private val fragment = activity.supportFragmentManager.fragments.single() as HomeFragment

    @Test
    fun expiredSessionRefreshesAndAnExpiredRefreshOpensMain() {
        Backend.url
        // Both stored tokens are invalid, so the profile call and the refresh that follows are
        // both refused.
        HelperPreferences.get(activity).run {
            save_access_token("bogus")
            save_refresh_token("bogus")
        }
        fragment.viewModel.getProfileWithToken()
        // The dialog is asserted right after the call returns, while the request is still pending.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // peekNextStartedActivity leaves the recorded start queued, so nextStartedActivity below
        // can still read it.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun errorsAreToasted() {
        Backend.url
        // The empty_email toast is raised synchronously, so it is asserted without waiting.
        fragment.viewModel.patchForgotPassword("", "")
        assertEquals(activity.getString(R.string.empty_email), ShadowToast.getTextOfLatestToast())

        fragment.viewModel.login("agent@example.com", "wrong")
        // The wrong password is refused by Backend, so the test waits until its message is
        // toasted.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Invalid email or password" }
    }
}
