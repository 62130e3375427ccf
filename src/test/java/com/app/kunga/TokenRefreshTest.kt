/*
 * Signs in for a real token pair, then swaps the stored tokens for ones the server never issued,
 * so it rejects them. One test expects a rejected access token to be replaced by a fresh pair,
 * saved in preferences and ApplicationGlobal, with myInfo retried. The other test calls
 * refreshToken directly and listens on EventBus for a "logout" string when a refresh is refused.
 */
package com.app.kunga

import com.app.kunga.repository.networkrequests.RestClient
import com.app.kunga.utils.ApplicationGlobal
import com.app.kunga.utils.HelperPreferences
import com.app.kunga.viewmodels.RegisterViewModel
import java.util.Collections
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** DrupalInterceptor in RestClient's client refreshes an expired access token and retries. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = HelperPreferences.get(app)
    private val events = Collections.synchronizedList(mutableListOf<String>())

    @Subscribe
    fun onEvent(event: String) {
        events.add(event)
    }

    @Test
    fun unknownAccessTokenIsRefreshedSavedAndTheCallRetried() {
        val old = signIn()
        prefs.save_access_token("bogus")
        val vm = RegisterViewModel(app)
        val profile = vm.onGetProfileSuccess.latest()
        vm.myInfo()
        waitUntil { profile() != null }
        assertEquals("agent@example.com", profile()!!.data[0].user_email)
        assertNull(tokenKind(old.refresh_token))
        assertEquals("access", tokenKind(prefs.get_access_token()))
        assertEquals("refresh", tokenKind(prefs.get_refresh_token()))
        assertEquals(prefs.get_access_token(), ApplicationGlobal.accessToken)
    }

    @Test
    fun tokenEndpointKeepsItsOwnAuthorizationAndARejectedRefreshLogsOut() {
        val pair = signIn()
        // The test expects the refresh call to go out with the Bearer value passed here, not with
        // the stored access token.
        assertEquals(200, RestClient.get().refreshToken("Bearer ${pair.refresh_token}").blockingFirst().code())

        EventBus.getDefault().register(this)
        try {
            assertEquals(401, RestClient.get().refreshToken("Bearer bogus").blockingFirst().code())
            // remove both checks for the event and consumes it, so the next check needs a new
            // "logout".
            assertTrue(events.remove("logout"))

            prefs.save_access_token("bogus")
            prefs.save_refresh_token("bogus")
            val vm = RegisterViewModel(app)
            val loader = vm.isShowLoader.latest()
            vm.myInfo()
            // Both tokens are unknown, so the refresh after the rejected call also fails; the
            // loader turning off marks the end.
            waitUntil { loader() == false }
            assertTrue(events.remove("logout"))
        } finally {
            // Unregistering in finally keeps this instance off the default bus for later tests.
            EventBus.getDefault().unregister(this)
        }
    }
}
