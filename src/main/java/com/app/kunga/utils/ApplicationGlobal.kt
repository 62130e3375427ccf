package com.app.kunga.utils

import android.app.Application
import android.content.Context

/**
 * The app's Application. The tokens are not cached here: accessToken and refreshToken read and
 * write the ones HelperPreferences keeps, through the context set in onCreate.
 */
class ApplicationGlobal : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
    }

    /**
     * Works on any instance, even one that was never created by the system, since it writes
     * through the context kept in the companion.
     */
    fun onSaveInPreference(accessToken: String, refreshToken: String) {
        HelperPreferences.get(appContext).save_access_token(accessToken)
        HelperPreferences.get(appContext).save_refresh_token(refreshToken)
    }

    companion object {
        lateinit var appContext: Context
            private set

        var accessToken: String
            get() = HelperPreferences.get(appContext).get_access_token()
            set(value) = HelperPreferences.get(appContext).save_access_token(value)

        var refreshToken: String
            get() = HelperPreferences.get(appContext).get_refresh_token()
            set(value) = HelperPreferences.get(appContext).save_refresh_token(value)
    }
}
