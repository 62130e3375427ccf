/*
 * Checks that the manifest's launch intent points at SplashActivity, that the splash shows its
 * logo and starts nothing at first, and that after the main looper idles for two seconds it opens
 * UploadDrFormActivity and finishes. The intent it sends is then used to set up the form screen,
 * to show that the screen starts from it.
 */
package com.app.kunga

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.app.kunga.views.activities.SplashActivity
import com.app.kunga.views.activities.UploadDrFormActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The manifest's launcher is the splash, which opens the DR-form screen after 2 s. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Test
    fun launcherShowsSplashThenOpensTheFormScreen() {
        val context = RuntimeEnvironment.getApplication()
        // This asks the package manager for the launcher intent, so it tests the manifest's
        // launcher entry and not just the class.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        assertTrue(splash.findViewById<android.view.View>(R.id.ivLogo).isShown)
        // Before the delay passes, nothing has started yet.
        assertNull(shadowOf(splash).nextStartedActivity)

        // Moving the paused main looper's clock two seconds forward runs the splash's delayed
        // task.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(UploadDrFormActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        // The form screen is set up from the exact intent the splash sent, which fails if that
        // intent cannot start it.
        Robolectric.buildActivity(UploadDrFormActivity::class.java, next).setup()
    }
}
