package com.app.kunga.repository.networkrequests

import com.app.kunga.repository.DrupalInterceptor

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RestClient {

    /**
     * Every call goes through DrupalInterceptor, which adds the access token and refreshes it
     * after a 401.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(DrupalInterceptor())
            .build()
    }

    /**
     * The system property kunga.base_url overrides ACTION_BASE_URL. It must end in "/".
     */
    fun baseUrl(): String = System.getProperty("kunga.base_url") ?: WebConstants.ACTION_BASE_URL

    /**
     * The base url is read on each call, so a change of the setting applies to the next request.
     */
    fun get(): API {
        return Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(API::class.java)
    }
}
