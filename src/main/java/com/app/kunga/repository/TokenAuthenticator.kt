package com.app.kunga.repository

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator : Authenticator {
    /**
     * OkHttp calls this after a 401. The returned request copies the rejected one with the new
     * token; with no new token it returns null, and OkHttp gives the 401 back to the caller.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        val token = getUpdatedToken()
        if (token.isEmpty()) return null
        // response.request is the request that was rejected by your API prior to authentication
        // so we have to modify/copy that request and return it
        return response.request.newBuilder()
            .header("Authorization", "Bearer $token")
            .build()
    }

    private fun getUpdatedToken(): String {
        return ""
    }
}
