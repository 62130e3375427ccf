/*
 * Wraps five RestClient calls: an unauthenticated sign-in and four calls that send the access
 * token saved in HelperPreferences as a Bearer header. Every call subscribes on the IO scheduler,
 * observes on the Android main thread, and forwards each Response or Throwable to the supplied
 * NetworkRequestCallbacks. The returned Disposable belongs to the caller, who keeps it and
 * disposes it, for example when a screen is torn down, so no callback fires afterwards.
 */
package com.app.kunga.repository.interceptors

import android.app.Application
import com.app.kunga.repository.networkrequests.NetworkRequestCallbacks
import com.app.kunga.repository.networkrequests.RestClient
import com.app.kunga.utils.HelperPreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class RegisterInterceptor {
    /**
     * With the default empty map, the sign-in request carries no fields. Unlike the rest of this
     * class, this method reads no token.
     */
    fun login(
        params: HashMap<String, Any> = HashMap(),
        networkRequestCallbacks: NetworkRequestCallbacks
    ): Disposable {
        return RestClient.get()
            .signIn(params)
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

    fun addPollingData(
        params: HashMap<String, Any> = HashMap(),
        application: Application, networkRequestCallbacks: NetworkRequestCallbacks
    ): Disposable {
        // The token is looked up when the chain is built, on the calling thread, so a token saved
        // after this call starts is not used for this request.
        return RestClient.get()
            .addPollingData(params, "Bearer " + HelperPreferences.get(application).get_access_token())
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

    fun myInfo(
        application: Application,
        networkRequestCallbacks: NetworkRequestCallbacks
    ): Disposable {
        // The token is read once per call and sent as "Bearer <token>". It is not retried or
        // refreshed here if the request fails.
        val token = HelperPreferences.get(application).get_access_token()

        return RestClient.get()
            .myInfo("Bearer $token")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Response<*>?>() {
                override fun onNext(response: Response<*>) {
                    networkRequestCallbacks.onSuccess(response)
                }

                override fun onComplete() {}
                // Failures such as a network error arrive here as the Throwable. Error HTTP
                // statuses still come through onNext as a Response.
                override fun onError(t: Throwable) {
                    networkRequestCallbacks.onError(t)
                }
            })
    }

    fun updateMyInfo(
        application: Application,
        data: Any,
        networkRequestCallbacks: NetworkRequestCallbacks
    ): Disposable {
        val token = HelperPreferences.get(application).get_access_token()

        // The data is passed to updateMyInfo as an untyped object, so its shape is not checked
        // here.
        return RestClient.get()
            .updateMyInfo("Bearer $token",data)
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

    fun myPollingData(
        application: Application,
        page: Int,
        pageSize: Int,
        networkRequestCallbacks: NetworkRequestCallbacks
    ): Disposable {
        val token = HelperPreferences.get(application).get_access_token()

        // The page and pageSize values are forwarded as given, with no range check here.
        return RestClient.get()
            .myPollingData("Bearer $token",page,pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Response<*>?>() {
                override fun onNext(response: Response<*>) {
                    networkRequestCallbacks.onSuccess(response)
                }

                // Completion is not reported, so callers only see onSuccess for each emitted
                // Response or onError for a failure.
                override fun onComplete() {}
                override fun onError(t: Throwable) {
                    networkRequestCallbacks.onError(t)
                }
            })
    }
}
