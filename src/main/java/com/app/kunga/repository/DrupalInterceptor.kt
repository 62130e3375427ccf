/*
 * Adds the stored access token to every call except the token endpoint, and handles a 401 reply.
 * On a 401 from an ordinary call it gets new tokens through a separate Retrofit client, saves them
 * in ApplicationGlobal's fields and preferences, and sends the request once more with the new
 * token. A 401 from the token endpoint itself, or a failed refresh, posts the string "logout" on
 * the default EventBus and still returns the 401 response.
 */
package com.app.kunga.repository

import com.app.kunga.repository.models.Tokens
import com.app.kunga.repository.networkrequests.API
import com.app.kunga.repository.networkrequests.RestClient
import com.app.kunga.utils.ApplicationGlobal

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

import org.greenrobot.eventbus.EventBus

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class DrupalInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var originalRequest = chain.request()
        val access_token = ApplicationGlobal.accessToken
        val refresh_token = ApplicationGlobal.refreshToken

        // Token calls are found by a substring of the full URL; they go out without the stored
        // access token, so their own header stays.
        val isTokenRequest = originalRequest.url.toString().contains("api/generate/access/token")

        if (!isTokenRequest) {
            originalRequest = originalRequest.newBuilder()
                .header("Authorization", "Bearer $access_token")
                .build()
        }

        var response = chain.proceed(originalRequest)

        if (response.code == 401) {  // Check for unauthorized status code
            if (isTokenRequest){
                println("Refresh token request unauthorized - logging out")
                EventBus.getDefault().post("logout")
                // Trigger logout event
            } else {
                println("Unauthorized - attempting to refresh token")

                // Runs synchronously on the OkHttp thread, so the original call waits for the
                // refresh; the retry happens at most once because the second response is returned
                // unchecked.
                val newToken = refreshToken(refresh_token)
                if (newToken != null) {
                    println("Token refreshed successfully")

                    ApplicationGlobal.accessToken = newToken.accessToken
                    ApplicationGlobal.refreshToken = newToken.refreshToken
                    val applicationGlobal = ApplicationGlobal()
                    applicationGlobal.onSaveInPreference(newToken.accessToken, newToken.refreshToken)

                    originalRequest = originalRequest.newBuilder()
                        .header("Authorization", "Bearer ${newToken.accessToken}")
                        .build()
                    response.close()  // OkHttp 4 makes no new request while this body is open
                    response = chain.proceed(originalRequest)
                } else {
                    println("Failed to refresh token")
                    EventBus.getDefault().post("logout")
                }
            }
        }

        return response
    }

    private fun refreshToken(refreshToken: String): Tokens? {
        // A new Retrofit instance is built on every refresh with no interceptor added, so the
        // refresh call does not pass back through this class.
        val refreshTokenService = Retrofit.Builder()
            .baseUrl(RestClient.baseUrl())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(API::class.java)

        return try {
            // blockingFirst waits for the first emission; a network or parsing error ends in the
            // catch and yields null, which intercept treats as a failed refresh.
            val response = refreshTokenService.refreshToken("Bearer $refreshToken").blockingFirst()
            if (response.isSuccessful) {
                println("Refresh token response successful")

                val responseBody = response.body()?.data
                responseBody?.let { Tokens(it.access_token, it.refresh_token) }
            } else {
                println("Refresh token request failed with code: ${response.code()}")
                println("Error body: ${response.errorBody()?.string()}")
                null
            }
        } catch (e: Exception) {
            println("Exception during token refresh: ${e.message}")
            null
        }
    }
}
