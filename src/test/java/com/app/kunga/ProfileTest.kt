/*
 * Drives ProfileActivity while signed in as the supervisor and compares what it shows with the
 * user record in Backend.state(). open() signs in, builds the screen and waits until the
 * asynchronous load fills the email field. Every test therefore starts from loaded data. The tests
 * cover the loaded fields, the order of update checks, a successful update that saves and closes,
 * and unreachable-server toasts, with kunga.base_url reset in a finally block.
 */
package com.app.kunga

import android.view.View
import android.widget.EditText
import com.app.kunga.views.activities.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** ProfileActivity shows and updates the stored user (the supervisor, so the agent's sign-in stays as listed). */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private fun open(): ProfileActivity {
        signIn("supervisor@example.com", "super123")
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        // The profile loads asynchronously; a filled email field shows the data has arrived.
        waitUntil { profile.findViewById<EditText>(R.id.etEmail).text.isNotEmpty() }
        return profile
    }

    /**
     * The stored record with id 2, read again on each call so that it reflects any update.
     */
    private fun stored() = Backend.state().getAsJsonArray("users").map { it.asJsonObject }.first { it["id"].asInt == 2 }

    private fun ProfileActivity.field(id: Int) = findViewById<EditText>(id)

    @Test
    fun loadsMyInfoWithTheNumberDisabled() {
        val profile = open()
        assertEquals(stored()["name"].asString, profile.field(R.id.etName).text.toString())
        assertEquals("supervisor@example.com", profile.field(R.id.etEmail).text.toString())
        assertEquals("+256700000002", profile.field(R.id.etNumber).text.toString())
        assertFalse(profile.field(R.id.etNumber).isEnabled)
    }

    @Test
    fun updateChecksNameThenEmailThenItsFormThenNumber() {
        val profile = open()
        // Clicks update and compares the latest toast with the expected string resource.
        fun check(message: Int) {
            profile.findViewById<View>(R.id.btnUpdate).performClick()
            assertEquals(profile.getString(message), ShadowToast.getTextOfLatestToast())
        }
        // With all three fields cleared, each check below fixes only the field whose message came
        // last, so the expected order is name, then email, then email format, then number.
        listOf(R.id.etName, R.id.etEmail, R.id.etNumber).forEach { profile.field(it).setText("") }
        check(R.string.empty_name)
        profile.field(R.id.etName).setText("Someone")
        check(R.string.empty_email2)
        profile.field(R.id.etEmail).setText("not-an-email")
        check(R.string.invalid_email)
        profile.field(R.id.etEmail).setText("someone@example.com")
        check(R.string.empty_mobile)
        // updateMyInfo shows the loader at once; it never started.
        assertEquals(View.GONE, profile.findViewById<View>(R.id.loader).visibility)
    }

    @Test
    fun validUpdateChangesTheStoredUserAndGoesBack() {
        val profile = open()
        // The suffix makes the name unique to this run, so a value left by an earlier run cannot
        // pass the assertion.
        val name = "Peter Okello ${System.nanoTime() % 100000}"
        profile.field(R.id.etName).setText(name)
        profile.findViewById<View>(R.id.btnUpdate).performClick()
        waitUntil { profile.isFinishing }
        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast())
        assertEquals(name, stored()["name"].asString)
        // Only the name changed; the email must be saved unchanged.
        assertEquals("supervisor@example.com", stored()["email"].asString)
    }

    @Test
    fun anUnreachableServerIsToldOnLoadAndOnUpdate() {
        val profile = open()
        System.setProperty("kunga.base_url", "http://127.0.0.1:1/")
        try {
            // A second screen built while the URL is unreachable makes its load fail, which gives
            // the first toast.
            Robolectric.buildActivity(ProfileActivity::class.java).setup()
            waitUntil { ShadowToast.getTextOfLatestToast() == profile.getString(R.string.no_internet) }
            // Clearing the toast means the next wait can pass only on a new toast from the update.
            ShadowToast.reset()
            profile.findViewById<View>(R.id.btnUpdate).performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() == profile.getString(R.string.no_internet) }
        } finally {
            System.setProperty("kunga.base_url", Backend.url)
        }
        // A failed update must leave the profile screen open.
        assertFalse(profile.isFinishing)
    }
}
