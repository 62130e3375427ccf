/*
 * Sends forgot-password and reset-password requests through RestClient, each carrying a CSRF token
 * passed in by the caller. Both methods run the call on the io scheduler, switch to the main
 * thread, pass the Retrofit Response to onSuccess and any error to onError, and return a
 * Disposable for cancelling delivery.
 */
package com.app.kunga.repository.interceptors

import com.app.kunga.repository.models.forgotPassword.PostForgotPassword
import com.app.kunga.repository.models.forgotPassword.PostResetMail
import com.app.kunga.repository.networkrequests.NetworkRequestCallbacks
import com.app.kunga.repository.networkrequests.RestClient

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class ForgotPasswordInterceptor {
    fun forgotPassword(csrfToken: String,
                       mail: PostForgotPassword,
                       networkRequestCallbacks: NetworkRequestCallbacks): Disposable {

        return RestClient.get().forgotPassword(csrfToken,mail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : io.reactivex.observers.DisposableObserver<Response<*>>() {
                    override fun onComplete() {

                    }

                    // Because the observer receives a Response, a non-2xx reply still arrives
                    // here, and the callback must check its code; only failures such as network
                    // errors reach onError.
                    override fun onNext(t: Response<*>) {
                        networkRequestCallbacks.onSuccess(t)
                    }
                    override fun onError(e: Throwable) {
                        networkRequestCallbacks.onError(e)
                    }
                })
    }

    fun resetPassword(csrfToken: String,
                       reset: PostResetMail,
                       networkRequestCallbacks: NetworkRequestCallbacks
    ): Disposable {

        // Same threading and callback routing as forgotPassword, with the reset body sent in place
        // of the mail body.
        return RestClient.get().resetPassword(csrfToken,reset)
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
