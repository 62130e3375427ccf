/*
 * Sends a SignUpRequestModel to the sign-up endpoint with the same threading as the other
 * interceptors. The work runs on the IO scheduler and results come back on the Android main
 * thread. Each result is forwarded to NetworkRequestCallbacks.
 */
package com.app.kunga.repository.interceptors

import com.app.kunga.repository.networkrequests.NetworkRequestCallbacks
import com.app.kunga.repository.networkrequests.RestClient
import com.techhira.hunger.repository.models.SingUp.SignUpRequestModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class SignUpInterceptor {

    fun register(
        postSignup: SignUpRequestModel,
        networkRequestCallbacks: NetworkRequestCallbacks
    ): Disposable {
        // No access token is attached to this request. If the caller goes away before the response
        // arrives, disposing the returned Disposable stops the callbacks.
        return RestClient.get()
            .signUp(postSignup)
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
