/*
 * Runs login, polling-data and profile requests by passing each one to a RegisterInterceptor and
 * turning its callbacks into LiveData updates for screens to observe. Every public method follows
 * the same path: raise the shared loader flag, add the disposable the interceptor returns to the
 * inherited mCompositeDisposable, then in onSuccess lower the loader, check the HTTP code, check
 * the body type and branch on status. A body with status 1 goes to that call's own result stream,
 * and any other status goes to the single message stream that all calls share with the loader
 * flag. The methods do not depend on each other and can be called in any order.
 */
package com.app.kunga.viewmodels

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.app.kunga.repository.interceptors.RegisterInterceptor
import com.app.kunga.repository.models.PojoNetworkResponse
import com.app.kunga.repository.models.login.PojoAddPollingDataResponse
import com.app.kunga.repository.models.login.PojoLoginResponse
import com.app.kunga.repository.models.login.PojoMyInfoResponse
import com.app.kunga.repository.models.login.PojoMyPollingDataResponse
import com.app.kunga.repository.models.login.PojoUpdateMyInfoResponse
import com.app.kunga.repository.networkrequests.NetworkRequestCallbacks
import com.app.kunga.repository.networkrequests.RetrofitRequest

import retrofit2.Response

class RegisterViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Built on the first request, so a view model whose methods are never called never creates the
     * interceptor.
     */
    private val mRegisterInterceptor by lazy { RegisterInterceptor() }
    /**
     * Shared by every request for both API messages and transport errors, so an observer cannot
     * tell which call a message came from. Because it is set with postValue, two messages posted
     * before the main thread runs deliver only the last one.
     */
    private val _isMessage = MutableLiveData<String>()
    val onGetMessage: LiveData<String> = _isMessage

    /**
     * Each result stream pairs a private mutable holder with a read-only LiveData view, so only
     * this class can publish and screens can only observe. A value is posted only when the body
     * has the expected type and status 1.
     */
    private val _loginResult = MutableLiveData<PojoLoginResponse>()
    val onLoginSuccess: LiveData<PojoLoginResponse> = _loginResult

    private val _addPollingDataResult = MutableLiveData<PojoAddPollingDataResponse>()
    val onAddPollingDataSuccess: LiveData<PojoAddPollingDataResponse> = _addPollingDataResult

    private val _myPollingDataResult = MutableLiveData<PojoMyPollingDataResponse>()
    val onMyPollingDataSuccess: LiveData<PojoMyPollingDataResponse> = _myPollingDataResult

    private val _getProfileResult = MutableLiveData<PojoMyInfoResponse>()
    val onGetProfileSuccess: LiveData<PojoMyInfoResponse> = _getProfileResult

    private val _updateProfileResult = MutableLiveData<PojoUpdateMyInfoResponse>()
    val onUpdateProfileSuccess: LiveData<PojoUpdateMyInfoResponse> = _updateProfileResult

    /**
     * With the default empty map the request is still sent. The loader is set with postValue, so
     * this method may be called from any thread.
     */
    fun login(params: HashMap<String, Any> = HashMap()) {
        _isShowLoader.postValue(true)
        mCompositeDisposable.add(
            mRegisterInterceptor.login(
                params,
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        _isShowLoader.postValue(false)
                        try {
                            // The HTTP code is judged before the body is read. When the code is
                            // not a success, or the body is some other type, only the loader is
                            // lowered and neither the result nor the message stream is posted.
                            val pojoNetworkResponse: PojoNetworkResponse =
                                RetrofitRequest.checkForResponseCode(response.code())
                            if (pojoNetworkResponse.isSuccess) {
                                // The is check guards the cast below, since the callback receives
                                // a Response of any type.
                                if (response.body() is PojoLoginResponse) {
                                    val pojoResponse = response.body() as PojoLoginResponse
                                    if (pojoResponse.status == 1) {
                                        _loginResult.postValue(pojoResponse)
                                    } else {
                                        // Any status other than 1 carries an API error message
                                        _isMessage.postValue(pojoResponse.message)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // An exception thrown while reading the body is printed and also
                            // becomes a visible message that starts with Unexpected error.
                            e.printStackTrace()
                            _isMessage.postValue("Unexpected error: ${e.localizedMessage}")
                        }
                    }

                    // The error is turned into text by RetrofitRequest.getRetrofitError and posted
                    // on the shared message stream, after the loader is lowered.
                    override fun onError(t: Throwable) {
                        _isShowLoader.postValue(false)
                        _isMessage.postValue(RetrofitRequest.getRetrofitError(t))
                    }
                })
        )
    }
    /**
     * Follows the same flow as login but also passes the Application to the interceptor. A
     * status-1 reply lands on onAddPollingDataSuccess.
     */
    fun addPollingData(params: HashMap<String, Any> = HashMap()) {
        _isShowLoader.postValue(true)
        mCompositeDisposable.add(
            mRegisterInterceptor.addPollingData(
                params,
                getApplication(),
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        _isShowLoader.postValue(false)
                        try {
                            val pojoNetworkResponse: PojoNetworkResponse =
                                RetrofitRequest.checkForResponseCode(response.code())
                            if (pojoNetworkResponse.isSuccess) {
                                if (response.body() is PojoAddPollingDataResponse) {
                                    val pojoResponse = response.body() as PojoAddPollingDataResponse
                                    if (pojoResponse.status == 1) {
                                        _addPollingDataResult.postValue(pojoResponse)
                                    } else {
                                        // Any status other than 1 carries an API error message
                                        _isMessage.postValue(pojoResponse.message)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            _isMessage.postValue("Unexpected error: ${e.localizedMessage}")
                        }
                    }

                    override fun onError(t: Throwable) {
                        _isShowLoader.postValue(false)
                        _isMessage.postValue(RetrofitRequest.getRetrofitError(t))
                    }
                })
        )
    }

    /**
     * Called with no arguments, this asks for page 1 with a page size of 10. Each reply replaces
     * the previous value on onMyPollingDataSuccess rather than adding to it, so any paging across
     * pages is up to the observer.
     */
    fun myPollingData(page: Int = 1, pageSize: Int = 10) {
        // Unlike login, this uses setValue, so the method must be called on the main thread
        // because LiveData throws otherwise. The loader is still lowered with postValue from the
        // callback.
        _isShowLoader.value = true
        mCompositeDisposable.add(
            mRegisterInterceptor.myPollingData(
                getApplication(),
                page,
                pageSize,
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        _isShowLoader.postValue(false)
                        try {
                            val pojoNetworkResponse: PojoNetworkResponse =
                                RetrofitRequest.checkForResponseCode(response.code())
                            if (pojoNetworkResponse.isSuccess) {
                                if (response.body() is PojoMyPollingDataResponse) {
                                    val pojoResponse = response.body() as PojoMyPollingDataResponse
                                    if (pojoResponse.status == 1) {
                                        _myPollingDataResult.postValue(pojoResponse)
                                    } else {
                                        _isMessage.postValue(pojoResponse.message)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Unlike login and addPollingData, an exception while reading the body
                            // is only printed. The screen sees the loader lowered but gets no
                            // message.
                            e.printStackTrace()
                        }
                    }

                    override fun onError(t: Throwable) {
                        _isShowLoader.postValue(false)
                        _isMessage.postValue(RetrofitRequest.getRetrofitError(t))
                    }
                })
        )
    }


    /**
     * Takes no parameters, and the interceptor receives only the Application.
     */
    fun myInfo() {
        _isShowLoader.value = true
        mCompositeDisposable.add(
            mRegisterInterceptor.myInfo(
                getApplication(),
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        _isShowLoader.postValue(false)
                        try {
                            val pojoNetworkResponse =
                                RetrofitRequest.checkForResponseCode(response.code())
                            // This single condition joins the success check and the type check,
                            // and it behaves the same as the nested form in the methods above.
                            if (pojoNetworkResponse.isSuccess && response.body() is PojoMyInfoResponse) {
                                val pojoResponse = response.body() as PojoMyInfoResponse
                                if (pojoResponse.status == 1) {
                                    _getProfileResult.postValue(pojoResponse)
                                } else {
                                    _isMessage.postValue(pojoResponse.message)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(t: Throwable) {
                        _isShowLoader.postValue(false)
                        _isMessage.postValue(RetrofitRequest.getRetrofitError(t))
                    }
                })
        )
    }

    /**
     * data is typed Any and passed through as it is, so its shape is whatever the interceptor's
     * updateMyInfo expects. Like myPollingData, this method must be called on the main thread.
     */
    fun updateMyInfo(data: Any) {
        _isShowLoader.value = true
        mCompositeDisposable.add(
            mRegisterInterceptor.updateMyInfo(
                getApplication(),
                data,
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        _isShowLoader.postValue(false)
                        try {
                            val pojoNetworkResponse =
                                RetrofitRequest.checkForResponseCode(response.code())
                            if (pojoNetworkResponse.isSuccess && response.body() is PojoUpdateMyInfoResponse) {
                                val pojoResponse = response.body() as PojoUpdateMyInfoResponse
                                if (pojoResponse.status == 1) {
                                    // The view model keeps no copy of the updated profile. Screens
                                    // learn the new state only from this stream or by calling
                                    // myInfo again.
                                    _updateProfileResult.postValue(pojoResponse)
                                } else {
                                    _isMessage.postValue(pojoResponse.message)
                                }
                            }
                        } catch (e: Exception) {
                            // As in myInfo, a failure while reading the body is only printed and
                            // no message reaches the screen.
                            e.printStackTrace()
                        }
                    }

                    override fun onError(t: Throwable) {
                        _isShowLoader.postValue(false)
                        _isMessage.postValue(RetrofitRequest.getRetrofitError(t))
                    }
                })
        )
    }
}
