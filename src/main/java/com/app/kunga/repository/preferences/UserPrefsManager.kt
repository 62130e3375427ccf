package com.app.kunga.repository.preferences

import android.app.Application

import com.app.kunga.utils.HelperPreferences

/**
 * Works on the same stored values as HelperPreferences.
 */
class UserPrefsManager(private val application: Application) {

    fun clearUserPrefs() {
        HelperPreferences.get(application).clear()
    }
}
