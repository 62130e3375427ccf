/*
 * Drives SignUpViewModel against the local Python server that Backend starts. Results are read
 * from its LiveData through latest(), and what the server stored is checked in its state file.
 * Each check registers its observer before the call it waits on, then polls with waitUntil,
 * because network results arrive on other threads; validation messages are asserted straight after
 * the call. Pointing the process-wide kunga.base_url property at port 1 of localhost makes
 * connections fail, and each such block restores it in finally. Password changes use a fresh
 * account from signUp, so the shared agent account keeps its password.
 */
package com.app.kunga

import com.app.kunga.repository.models.Data
import com.app.kunga.utils.HelperPreferences
import com.app.kunga.viewmodels.BaseViewModel
import com.app.kunga.viewmodels.SignUpViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** SignUpViewModel's public calls against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignUpViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val vm = SignUpViewModel(app)
    private val prefs = HelperPreferences.get(app)

    /**
     * Throws NoSuchElementException when no stored user has that address, so callers pass only
     * addresses already signed up.
     */
    private fun user(mail: String) =
        Backend.state().getAsJsonArray("users").map { it.asJsonObject }.first { it["email"].asString == mail }

    /** Signs a fresh account up through onSignUp and returns its address. */
    private fun signUp(password: String = "pass123"): String {
        // nanoTime keeps the address unique, since every test shares one server process and its
        // stored users.
        val mail = "new${System.nanoTime()}@example.com"
        val done = vm.onGetSignUpSuccess().latest()
        vm.onSignUp(mail, password)
        waitUntil { done() == true }
        return mail
    }

    @Test
    fun signUpChecksInOrderThenCreatesTheAccount() {
        // Touching url runs Backend's initializer, which starts the server and sets kunga.base_url
        // before the view model makes any call.
        Backend.url
        val message = vm.onGetMessage().latest()
        val mail = "new${System.nanoTime()}@example.com"
        // Each input trips the first failing check, so the expected messages fix the order of
        // checks: empty email, bad format, empty password, then length. "123456789" has 9
        // characters, over the limit of 8, and "12" has 2, under the minimum of 3.
        listOf(
            "" to "" to "Enter Email Address",
            "bad" to "" to "Enter Valid Email Address",
            mail to "" to "Enter Password",
            mail to "123456789" to "Password Should not be more than 8 Character",
            mail to "12" to "Password Should not be less than 3 Character",
        ).forEach { (input, expected) ->
            vm.onSignUp(input.first, input.second)
            // The message is read without waiting, so these messages must be posted before
            // onSignUp returns.
            assertEquals(expected, message())
        }
        val done = vm.onGetSignUpSuccess().latest()
        vm.onSignUp(mail, "pass123")
        waitUntil { done() == true }
        assertEquals("pass123", user(mail)["password"].asString)

        // Signing the same address up again must come back as a server error, not a validation
        // message.
        val error = vm.retrofitErrorMessage.latest()
        vm.onSignUp(mail, "pass123")
        waitUntil { error() != null }
        assertEquals("The email address $mail is already taken", error()!!.errorMessage)
    }

    @Test
    fun loginKeepsTheRefreshTokenAndPostsTheAccessToken() {
        Backend.url
        val access = vm.onGetLoginSuccess().latest()
        vm.login("agent@example.com", "agent123")
        waitUntil { access() != null }
        assertEquals("access", tokenKind(access()!!))
        assertEquals("refresh", tokenKind(prefs.get_refresh_token()))

        val error = vm.retrofitErrorMessage.latest()
        vm.login("agent@example.com", "wrong")
        waitUntil { error() != null }
        assertEquals("Invalid email or password", error()!!.errorMessage)

        System.setProperty("kunga.base_url", "http://127.0.0.1:1/")
        try {
            vm.login("agent@example.com", "agent123")
            // error() still holds the earlier wrong-password error, so waiting for a non-null
            // value would return at once; only the connection failure sets a resource id.
            waitUntil { error()!!.errorResId != null }
            assertEquals(R.string.no_internet, error()!!.errorResId)
        } finally {
            // The property is process-wide, so leaving the dead port in place would break every
            // later call.
            System.setProperty("kunga.base_url", Backend.url)
        }
    }

    @Test
    fun sessionTokenThenForgotAndResetPassword() {
        Backend.url
        val mail = signUp()
        val token = vm.onGetTokenSuccess().latest()
        val error = vm.retrofitErrorMessage.latest()
        System.setProperty("kunga.base_url", "http://127.0.0.1:1/")
        try {
            vm.getToken()
            waitUntil { error() != null }
            assertEquals(R.string.no_internet, error()!!.errorResId)
        } finally {
            System.setProperty("kunga.base_url", Backend.url)
        }
        vm.getToken()
        waitUntil { token() != null }

        val errors = vm.errorHandler.latest()
        val sent = vm.onSendMailSuccess().latest()
        // An empty address is refused locally: the error is posted at once, nothing reaches the
        // server, and sent stays null.
        vm.patchForgotPassword(token()!!, "")
        assertEquals(BaseViewModel.ErrorHandler.EMPTY_EMAIL, errors())
        assertNull(sent())
        vm.patchForgotPassword(token()!!, mail)
        waitUntil { sent() == true }

        // The server records each sent mail, and the last one to this address holds the current
        // temporary password.
        val temp = Backend.state().getAsJsonArray("mails").map { it.asJsonObject }
            .last { it["to"].asString == mail }["temp_password"].asString
        val message = vm.onGetMessage().latest()
        vm.patchResetPassword(token()!!, mail, "", "newpw1")
        assertEquals("Enter Vaild Temp Password", message())
        vm.patchResetPassword(token()!!, mail, temp, "")
        assertEquals("Enter Vaild Password", message())
        val reset = vm.onResetPassSuccess().latest()
        vm.patchResetPassword(token()!!, mail, temp, "newpw1")
        waitUntil { reset() == true }
        assertEquals("newpw1", user(mail)["password"].asString)
    }

    @Test
    fun refreshGrantSavesBothTokensAndARejectedOneExpires() {
        val old = signIn()
        val loader = vm.isShowLoader.latest()
        vm.refreshToken()
        // The loader going back to false marks the end of the refresh call.
        waitUntil { loader() == false }
        assertNotEquals(old.access_token, prefs.get_access_token())
        assertEquals("refresh", tokenKind(prefs.get_refresh_token()))
        assertEquals("access", tokenKind(prefs.get_access_token()))
        // null means the server no longer holds the old refresh token once a new pair has been
        // issued.
        assertNull(tokenKind(old.refresh_token))

        val expired = vm.isRefreshTokenExpired.latest()
        // A refresh token the server never issued makes the grant fail, which the view model
        // reports as expired.
        prefs.save_refresh_token("bogus")
        vm.refreshToken()
        waitUntil { expired() == true }
    }

    @Test
    fun profileWithTokenPostsTheProfileAndSavesThePairFromTheHeaders() {
        val old = signIn()
        val loader = vm.isShowLoader.latest()
        val profile = vm.onGetProfileSuccess().latest()
        vm.getProfileWithToken()
        waitUntil { loader() == false }
        assertEquals(Data(user("agent@example.com")["id"].asString, "agent@example.com"), profile())
        // Fetching the profile with a token also replaces the stored pair, so the old access token
        // no longer matches.
        assertNotEquals(old.access_token, prefs.get_access_token())
        assertEquals("access", tokenKind(prefs.get_access_token()))
        assertEquals("refresh", tokenKind(prefs.get_refresh_token()))
        assertNull(tokenKind(old.refresh_token))
    }
}
