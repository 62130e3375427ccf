package com.app.kunga.repository.networkrequests

import androidx.annotation.StringRes

import com.app.kunga.R
import com.app.kunga.repository.models.PojoNetworkResponse
import com.app.kunga.utils.ApplicationGlobal

import java.io.IOException

import okhttp3.ResponseBody

import org.json.JSONObject

object RetrofitRequest {

    /**
     * 2xx is a success. 401 means the access token was refused, so the session has expired.
     */
    fun checkForResponseCode(code: Int): PojoNetworkResponse =
        PojoNetworkResponse(isSuccess = code in 200..299, isSessionExpired = code == 401)

    /**
     * For the refresh grant, a 401 means the refresh token itself was refused.
     */
    fun checkRefreshToken(code: Int): PojoNetworkResponse = checkForResponseCode(code)

    /**
     * A failure to reach the server (IOException) is reported as no internet; anything else as a
     * general failure.
     */
    @StringRes
    fun getRetrofitErrorRes(t: Throwable): Int =
        if (t is IOException) R.string.no_internet else R.string.retrofit_failure

    /**
     * The text of getRetrofitErrorRes's message.
     */
    fun getRetrofitError(t: Throwable): String =
        ApplicationGlobal.appContext.getString(getRetrofitErrorRes(t))

    /**
     * The server's error bodies are JSON with a "message". A body that is not JSON throws.
     */
    fun getErrorMessage(responseBody: ResponseBody): String =
        JSONObject(responseBody.string()).optString("message")
}
