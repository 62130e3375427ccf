/*
 * Holds the base URL, header strings and relative endpoint paths used in the API interface's
 * annotations; they must stay compile-time constants to be valid annotation arguments.
 */
package com.app.kunga.repository.networkrequests

object WebConstants {
    const val ACTION_BASE_URL = "https://backend.example/"

    object HEADERS {
        const val HEADER_CONTENT_TYPE = "Content-Type: application/json"
        const val HEADER_APPLICATION_URLENCODED = "Content-Type: application/x-www-form-urlencoded"
        const val HEADER_AUTH = "Authorization"
        const val HEADER_CSRF = "X-CSRF-Token"
        const val HEADER_REFRESH_TOKEN = "RefreshToken"

    }

    object PARAMS {
        const val SIGN_IN = "api/user/sign-in"
        const val ADD_POLLING_DATA = "api/add-polling-result"
        const val MY_POLLING_DATA = "api/my-polling-results"
        const val MY_INFO = "api/user/me"
        const val UPDATE_PROFILE = "api/user/me"
        const val UPLOAD_PROFILE_IMAGE = "api/app-files"
        const val UPLOAD_PROFILE_IMAGE2 = "api/add-anonymous-result"

    }

}
