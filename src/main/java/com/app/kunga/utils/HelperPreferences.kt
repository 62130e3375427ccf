package com.app.kunga.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's stored values, in one SharedPreferences file. A missing string reads as "".
 */
class HelperPreferences private constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun get_Session_id(): String = preferences.getString(KEY_SESSION_ID, "") ?: ""

    fun get_access_token(): String = preferences.getString(KEY_ACCESS_TOKEN, "") ?: ""

    fun get_refresh_token(): String = preferences.getString(KEY_REFRESH_TOKEN, "") ?: ""

    /**
     * A null token removes the stored one.
     */
    fun save_access_token(token: String?) {
        preferences.edit().putString(KEY_ACCESS_TOKEN, token).apply()
    }

    fun save_refresh_token(token: String?) {
        preferences.edit().putString(KEY_REFRESH_TOKEN, token).apply()
    }

    fun saveBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    /**
     * Removes every stored value, tokens and flags alike.
     */
    fun clear() {
        preferences.edit().clear().apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "kunga_preferences"
        private const val KEY_SESSION_ID = "session_id"
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_REFRESH_TOKEN = "refresh_token"

        /**
         * The platform keeps one SharedPreferences per file name, so every instance returned here
         * reads and writes the same values.
         */
        fun get(context: Context): HelperPreferences = HelperPreferences(context)
    }
}
