package com.app.kunga.repository

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator : Authenticator {
    /**
     * OkHttp calls this after a 401. The returned request copies the rejected one without changing
     * its headers.
     */
    override fun authenticate(route: Route?, response: Response): Request {
         getUpdatedToken()
        // response.request is the request that was rejected by your API prior to authentication
        // so we have to modify/copy that request and return it
        return response.request.newBuilder()
            .build()
    }

    private fun getUpdatedToken(): String {

        val parameters: MutableMap<String, String> =
            HashMap()

        return ""
    }
}
