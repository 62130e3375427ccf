/*
 * Fetches the user profile with credentials read from HelperPreferences: the session id, the
 * access token prefixed with "Bearer ", and the refresh token. The two methods build the same
 * arguments and differ only in which RestClient endpoint they call. Each runs its call on the io
 * scheduler and reports the Response or error to the callbacks on the main thread.
 */
package com.app.kunga.repository.interceptors

import android.app.Application

import com.app.kunga.repository.networkrequests.NetworkRequestCallbacks
import com.app.kunga.repository.networkrequests.RestClient
import com.app.kunga.utils.HelperPreferences

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class GetProfileInterceptor {




    fun getProfile( applicationContext: Application,networkRequestCallbacks:NetworkRequestCallbacks):Disposable
    {
        // Values are looked up from preferences when the method is called, with three separate
        // lookups, and nothing is cached in this class.
        return RestClient.get().getProfile(HelperPreferences.get(applicationContext).get_Session_id(),
                "Bearer "+HelperPreferences.get(applicationContext).get_access_token(),
                HelperPreferences.get(applicationContext).get_refresh_token() , )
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

    fun getProfileWithToken( applicationContext: Application,networkRequestCallbacks:NetworkRequestCallbacks):Disposable
    {
        // Same arguments as getProfile; only the endpoint differs, so any change to how
        // credentials are passed must be made in both methods.
        return RestClient.get().getProfileWithToken(HelperPreferences.get(applicationContext).get_Session_id(),
                "Bearer "+HelperPreferences.get(applicationContext).get_access_token(),
                HelperPreferences.get(applicationContext).get_refresh_token())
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
