/*
 * Receives either a Retrofit Response with any body type or a failure Throwable.
 */
package com.app.kunga.repository.networkrequests

import retrofit2.Response

interface NetworkRequestCallbacks{

    fun onSuccess(response: Response<*>)
    fun onError(t:Throwable)
}
