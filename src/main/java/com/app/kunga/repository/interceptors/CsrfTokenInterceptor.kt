/*
 * Requests a token from RestClient's API on the io scheduler and delivers the Retrofit Response to
 * the caller's NetworkRequestCallbacks on the Android main thread. The caller can dispose the
 * returned Disposable to stop delivery. Completion is ignored, so only onSuccess or onError is
 * ever called.
 */
package com.app.kunga.repository.interceptors

import com.app.kunga.repository.networkrequests.NetworkRequestCallbacks
import com.app.kunga.repository.networkrequests.RestClient

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class CsrfTokenInterceptor {

    fun getCsrfToken(networkRequestCallbacks: NetworkRequestCallbacks):Disposable
    {


        return RestClient.get().token()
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
