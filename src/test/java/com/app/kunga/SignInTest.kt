/*
 * Drives LoginActivity against the backend at Backend.url. It covers a listed user reaching home
 * with a saved token, the server's message for a wrong password, local checks on empty fields, and
 * the password-visibility and sign-up controls. Network outcomes arrive later, so those tests poll
 * with waitUntil; the local checks toast at once and need no waiting.
 */
package com.app.kunga

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import com.app.kunga.utils.HelperPreferences
import com.app.kunga.views.activities.HomePageActivity2
import com.app.kunga.views.activities.LoginActivity
import com.app.kunga.views.activities.SignUpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Sign in against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @Test
    fun listedUserSignsInAndReachesHome() {
        Backend.url
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etEmail).setText("agent@example.com")
        login.findViewById<EditText>(R.id.etPassword).setText("agent123")
        login.findViewById<android.view.View>(R.id.btnLogin).performClick()

        // peekNextStartedActivity leaves the intent in place, so the next line can still take it
        // with nextStartedActivity.
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(HomePageActivity2::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        // Reaching home is not enough: the token from the login reply must have been saved.
        assertTrue(HelperPreferences.get(login).get_access_token().isNotEmpty())
    }

    @Test
    fun wrongPasswordToastsTheServersMessage() {
        Backend.url
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etEmail).setText("agent@example.com")
        login.findViewById<EditText>(R.id.etPassword).setText("wrong")
        login.findViewById<android.view.View>(R.id.btnLogin).performClick()

        // Any toast ends the wait, and the assertion then requires it to be the server's text.
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyEmailThenEmptyPasswordToastTheirMessages() {
        // No backend is needed here, because empty fields are rejected before any request.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.btnLogin).performClick()
        assertEquals(login.getString(R.string.empty_email), ShadowToast.getTextOfLatestToast())

        login.findViewById<EditText>(R.id.etEmail).setText("agent@example.com")
        login.findViewById<View>(R.id.btnLogin).performClick()
        assertEquals(login.getString(R.string.empty_password), ShadowToast.getTextOfLatestToast())
        // Exactly two toasts means each click showed only the message for the first empty field.
        assertEquals(2, ShadowToast.shownToastCount())
    }

    @Test
    fun eyeIconTogglesThePasswordAndSignUpOpensItsScreen() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val password = login.findViewById<EditText>(R.id.etPassword)
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
        login.findViewById<View>(R.id.ivVisibility).performClick()
        // A null transformation shows the password as plain text; a second click restores the
        // mask.
        assertNull(password.transformationMethod)
        login.findViewById<View>(R.id.ivVisibility).performClick()
        assertTrue(password.transformationMethod is PasswordTransformationMethod)

        login.findViewById<View>(R.id.tvSignUp).performClick()
        assertEquals(SignUpActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }
}
