/*
 * Sends a RequestBody built by the caller to RestClient's uploadProfileImage2 endpoint off the
 * main thread and returns a Disposable. The Retrofit Response or error reaches
 * NetworkRequestCallbacks on the main thread.
 */
package com.app.kunga.repository.interceptors

import com.app.kunga.repository.networkrequests.NetworkRequestCallbacks
import com.app.kunga.repository.networkrequests.RestClient

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

import retrofit2.Response

class ImageInterceptor {
    fun uploadProfileImage2(requestBody: RequestBody,
                            networkRequestCallbacks: NetworkRequestCallbacks): Disposable {

        // The body is passed on unchanged, so its content type and parts are whatever the caller
        // built; onComplete is empty because the single Response is the whole result.
        return RestClient.get().uploadProfileImage2(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : io.reactivex.observers.DisposableObserver<Response<*>>() {
                    override fun onComplete() {

                    }

                    override fun onNext(t: Response<*>) {
                        networkRequestCallbacks.onSuccess(t)
                    }
                    override fun onError(e: Throwable) {
                        networkRequestCallbacks.onError(e)
                    }
                })
    }

}
