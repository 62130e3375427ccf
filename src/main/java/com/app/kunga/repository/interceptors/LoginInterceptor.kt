/*
 * Sends the two credential requests, login and token refresh, through the shared RestClient. The
 * network work runs on an IO thread and results come back on the Android main thread. Each method
 * returns the subscription so the caller can dispose it and stop further callbacks.
 */
package com.app.kunga.repository.interceptors

import com.app.kunga.repository.networkrequests.NetworkRequestCallbacks
import com.app.kunga.repository.networkrequests.RestClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class LoginInterceptor {
    /**
     * The params go to the login endpoint unchanged, null values included. Any emitted Response
     * reaches onSuccess whatever its HTTP status, so the callback has to check the status itself.
     */
    fun login(
        params: Map<String, String?>,
        networkRequestCallbacks: NetworkRequestCallbacks
    ): Disposable {
        return RestClient.get()
            .login(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Response<*>?>() {
                override fun onNext(response: Response<*>) {
                    networkRequestCallbacks.onSuccess(response)
                }

                // Completion is ignored, so every result arrives through onNext or onError.
                override fun onComplete() {}
                override fun onError(t: Throwable) {
                    networkRequestCallbacks.onError(t)
                }
            })
    }

    fun refreshToken(
        params: Map<String, String?>,
        networkRequestCallbacks: NetworkRequestCallbacks
    ): Disposable {
        return RestClient.get()
            .refreshToken(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Response<*>?>() {
                override fun onNext(response: Response<*>) {
                    networkRequestCallbacks.onSuccess(response)
                }

                override fun onComplete() {}
                override fun onError(t: Throwable) {
                    networkRequestCallbacks.onError(t)
                }
            })
    }
}
