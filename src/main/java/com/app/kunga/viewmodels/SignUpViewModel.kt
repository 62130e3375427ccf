/*
 * Handles sign-up, login, password recovery, token refresh, profile loading and session-token
 * fetching for the UI. Each public action first checks its input and posts a text message on bad
 * input. Otherwise it starts a network call through a lazily built interceptor and adds the
 * returned disposable to mCompositeDisposable. Every call shows a progress flag first and clears
 * it as the first step of both callbacks. It then maps the HTTP status through RetrofitRequest
 * into success, expired session or server error. Results reach the UI only through the LiveData
 * fields below, and login, refreshToken and getProfileWithToken also write tokens to
 * HelperPreferences.
 */
package com.app.kunga.viewmodels

import android.app.Application
import android.text.TextUtils
import android.util.Patterns

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.app.kunga.R
import com.app.kunga.repository.interceptors.CsrfTokenInterceptor
import com.app.kunga.repository.interceptors.ForgotPasswordInterceptor
import com.app.kunga.repository.interceptors.GetProfileInterceptor
import com.app.kunga.repository.interceptors.LoginInterceptor
import com.app.kunga.repository.interceptors.SignUpInterceptor
import com.app.kunga.repository.models.Data
import com.app.kunga.repository.models.LoginResponseModel
import com.app.kunga.repository.models.PojoGetRefreshProfile
import com.app.kunga.repository.models.PojoNetworkResponse
import com.app.kunga.repository.models.RetrofitErrorMessage
import com.app.kunga.repository.models.SessionTokenResponseModel
import com.app.kunga.repository.models.forgotPassword.PostForgotPassword
import com.app.kunga.repository.models.forgotPassword.PostResetMail
import com.app.kunga.repository.networkrequests.NetworkRequestCallbacks
import com.app.kunga.repository.networkrequests.RetrofitRequest
import com.app.kunga.utils.HelperPreferences
import com.techhira.hunger.repository.models.SingUp.SignUpRequestModel

import retrofit2.Response

class SignUpViewModel(application: Application) : BaseViewModel(application) {


    /**
     * Each of these holds one result for the UI. isSignUpSuccess, isSendMail and isReset only ever
     * receive true, isLoginSuccess receives the access token string, isGetProfile receives uid and
     * email, and isMessage receives validation text.
     */
    private val isSignUpSuccess = MutableLiveData<Boolean>()
    private val isLoginSuccess = MutableLiveData<String>()
    private val isGetProfile = MutableLiveData<Data>()
    private val isMessage = MutableLiveData<String>()
    private val isSendMail = MutableLiveData<Boolean>()
    private val isReset = MutableLiveData<Boolean>()

    /**
     * Built on first use, so an interceptor exists only for flows this screen actually triggers;
     * the same instance then serves every later call.
     */
    private val mSignUpInteractor: SignUpInterceptor by lazy {
        SignUpInterceptor()
    }

    /**
     * Serves both patchForgotPassword and patchResetPassword.
     */
    private val mForgotPasswordInteractor: ForgotPasswordInterceptor by lazy {
        ForgotPasswordInterceptor()
    }


    /**
     * Serves both login and refreshToken.
     */
    private val mLoginInteractor: LoginInterceptor by lazy {
        LoginInterceptor()
    }

    private val mGetProfileInteractor: GetProfileInterceptor by lazy {
        GetProfileInterceptor()
    }

    /**
     * Used only by getToken.
     */
    private val mCsrfTokenInteractor: CsrfTokenInterceptor by lazy {
        CsrfTokenInterceptor()
    }

    /**
     * Holds the session value of the last successful getToken response and stays unset until one
     * arrives.
     */
    private val isToken = MutableLiveData<String>()

    /**
     * Checks run in order and only the first failure is reported through isMessage, so an empty
     * email never reaches the pattern test. The password must be 3 to 8 characters: length 8
     * passes, 9 gives the 'more than 8' message, and 2 gives the 'less than 3' message. A request
     * is sent only when every check passes.
     */
    fun onSignUp(email: String, password: String) {

        if (TextUtils.isEmpty(email)) {
            isMessage.value = "Enter Email Address"

        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {

            isMessage.value = "Enter Valid Email Address"
        } else if (TextUtils.isEmpty(password)) {

            isMessage.value = "Enter Password"
        } else if (password.length > 8) {

            isMessage.value = "Password Should not be more than 8 Character"
        } else if (password.length < 3) {

            isMessage.value = "Password Should not be less than 3 Character"
        } else {

            val signUpRequestModel = SignUpRequestModel(email, password)

            // Set before the call starts; each callback clears it before anything else, so a later
            // exception in the callback cannot leave the loader showing.
            _isShowLoader.value = true
            // Adding the returned disposable to mCompositeDisposable lets this request be disposed
            // together with the others held there.
            mCompositeDisposable.add(
                mSignUpInteractor.register(
                    signUpRequestModel,
                    object : NetworkRequestCallbacks {

                        // The .value assignments here need this callback to run on the main
                        // thread, as LiveData's setValue requires; error messages instead go
                        // through postValue, which may be called from any thread.
                        override fun onSuccess(response: Response<*>) {
                            try {
                                _isShowLoader.value = false
                                val pojoNetworkResponse: PojoNetworkResponse =
                                    RetrofitRequest.checkForResponseCode(response.code())
                                // A success code alone is not enough. A success status with a null
                                // body falls to the error branch, where errorBody() is null for a
                                // successful Retrofit response, so the !! throws and the catch
                                // posts the generic message.
                                if (pojoNetworkResponse.isSuccess && response.body() != null) {
                                    isSignUpSuccess.value = true
                                } else if (pojoNetworkResponse.isSessionExpired) {
                                    // Stored user data is cleared before observers are told the
                                    // session expired, so a screen reacting to _isSessionExpired
                                    // finds no stale prefs.
                                    mUserPrefsManager.clearUserPrefs()
                                    _isSessionExpired.value = true
                                } else {
                                    // RetrofitRequest turns the server's error body into text; if
                                    // errorBody() is null the !! throws and the catch below posts
                                    // retrofit_failure instead.
                                    _retrofitErrorMessage.postValue(
                                        RetrofitErrorMessage(
                                            errorMessage = RetrofitRequest.getErrorMessage(
                                                response.errorBody()!!
                                            )
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                                // Any failure while reading the response ends here with one
                                // generic resource message, such as a null error body or a failing
                                // status check. The loader was already cleared at the top of the
                                // try.
                                e.printStackTrace()
                                _retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(errorResId = R.string.retrofit_failure)
                                )
                            }
                        }

                        override fun onError(t: Throwable) {

                            // Reached for failures with no HTTP response; getRetrofitErrorRes
                            // picks a string resource from the throwable rather than building a
                            // text message.
                            t.printStackTrace()
                            _isShowLoader.value = false
                            _retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(
                                    errorResId = RetrofitRequest.getRetrofitErrorRes(
                                        t
                                    )
                                )
                            )
                        }
                    })
            )
        }
    }

    /**
     * Uses the same ordered email and password checks as onSignUp but without length limits, so
     * any non-empty password is sent. The credentials travel in a map rather than a request model.
     */
    fun login(email: String, password: String) {

        if (TextUtils.isEmpty(email)) {
            isMessage.value = "Enter Email Address"

        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {

            isMessage.value = "Enter Vaild Email Address"
        } else if (TextUtils.isEmpty(password)) {

            isMessage.value = "Enter Password"
        } else {


            // The map is typed String? to match the shape refreshToken also sends, where the
            // stored token may be missing.
            var params: MutableMap<String, String?> = HashMap()


            params["username"] = email
            params["password"] = password
            params["client_id"] = "YOUR_CLIENT_ID"
            // A password grant with scope api; refreshToken sends grant_type refresh_token with
            // the stored token in place of username and password.
            params["grant_type"] = "password"
            params["scope"] = "api"
            params["client_secret"] = "YOUR_CLIENT_SECRET"

            _isShowLoader.value = true
            mCompositeDisposable.add(
                mLoginInteractor.login(
                    params,
                    object : NetworkRequestCallbacks {

                        override fun onSuccess(response: Response<*>) {
                            try {
                                _isShowLoader.value = false
                                val pojoNetworkResponse: PojoNetworkResponse =
                                    RetrofitRequest.checkForResponseCode(response.code())
                                if (pojoNetworkResponse.isSuccess && response.body() != null) {
                                    // The cast expects the login call to yield a
                                    // LoginResponseModel body; any other type throws
                                    // ClassCastException and ends in the catch with the generic
                                    // message.
                                    val loginResponseModel =
                                        response.body()!! as LoginResponseModel
                                    // The refresh token is stored before the access token is
                                    // published, so an observer of isLoginSuccess can already call
                                    // refreshToken. The access token is only handed to observers
                                    // here, not saved.
                                    HelperPreferences.get(getApplication()).save_refresh_token(
                                        loginResponseModel.refresh_token
                                    )
                                    isLoginSuccess.value = loginResponseModel.access_token
                                } else {
                                    // Login has no session-expired branch, so every non-success
                                    // status is shown as a server error message.
                                    _retrofitErrorMessage.postValue(
                                        RetrofitErrorMessage(
                                            errorMessage = RetrofitRequest.getErrorMessage(
                                                response.errorBody()!!
                                            )
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                _retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(errorResId = R.string.retrofit_failure)
                                )
                            }
                        }

                        override fun onError(t: Throwable) {
                            t.printStackTrace()
                            _isShowLoader.value = false
                            _retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(
                                    errorResId = RetrofitRequest.getRetrofitErrorRes(
                                        t
                                    )
                                )
                            )
                        }
                    })
            )
        }
    }

    /**
     * Rejects only an exact empty string, and reports it through _errorHandler with EMPTY_EMAIL
     * rather than isMessage. No email pattern check is made, so a value such as a single space is
     * sent.
     */
    fun patchForgotPassword(csrfToken : String,mail: String) {

            if (mail == "") {
                _errorHandler.value = BaseViewModel.ErrorHandler.EMPTY_EMAIL
            } else {

                // The email is wrapped in PostForgotPassword and sent with csrfToken, which is
                // passed on unchecked.
                val patchPassword = PostForgotPassword(mail)

                _isShowLoader.value = true
                mCompositeDisposable.add(
                    mForgotPasswordInteractor.forgotPassword(csrfToken,patchPassword,
                        object : NetworkRequestCallbacks {

                            override fun onSuccess(response: Response<*>) {
                                try {
                                    _isShowLoader.value = false
                                    val pojoNetworkResponse: PojoNetworkResponse =
                                        RetrofitRequest.checkForResponseCode(response.code())
                                    if (pojoNetworkResponse.isSuccess && response.body() != null) {
                                        // isSendMail only turns true; failures go to the shared
                                        // error and session LiveData.
                                        isSendMail.value = true

                                    } else if (pojoNetworkResponse.isSessionExpired) {
                                        // Here session expiry raises _isSessionExpired without
                                        // clearing user prefs, unlike onSignUp and
                                        // getProfileWithToken.
                                        _isSessionExpired.value = true
                                    } else {
                                        _retrofitErrorMessage.postValue(
                                            RetrofitErrorMessage(
                                                errorMessage = RetrofitRequest.getErrorMessage(
                                                    response.errorBody()!!
                                                )
                                            )
                                        )
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    _retrofitErrorMessage.postValue(
                                        RetrofitErrorMessage(errorResId = R.string.retrofit_failure)
                                    )
                                }
                            }

                            override fun onError(t: Throwable) {
                                t.printStackTrace()
                                _isShowLoader.value = false
                                _retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        errorResId = RetrofitRequest.getRetrofitErrorRes(
                                            t
                                        )
                                    )
                                )
                            }
                        })
                )
            }
        }

    /**
     * Checks temp before new_pass and reports only the first empty one, while msg is not checked
     * at all. Both this method and patchForgotPassword need a csrfToken from the caller.
     */
    fun patchResetPassword(
        csrfToken: String,
        msg: String,
        temp: String,
        new_pass: String,
    ) {
        if (temp == "") {
            isMessage.value = "Enter Vaild Temp Password"
        } else if (new_pass == "") {
            isMessage.value = "Enter Vaild Password"

        }
        else {
            // PostResetMail takes msg, new_pass, temp in that order, which differs from this
            // method's parameter order; keep it in mind when changing either signature.
            val postResetPassword = PostResetMail(msg,new_pass,temp)
            _isShowLoader.value = true
            mCompositeDisposable.add(
                mForgotPasswordInteractor.resetPassword(csrfToken,postResetPassword,
                    object : NetworkRequestCallbacks {

                        override fun onSuccess(response: Response<*>) {
                            try {
                                _isShowLoader.value = false
                                val pojoNetworkResponse: PojoNetworkResponse =
                                    RetrofitRequest.checkForResponseCode(response.code())
                                if (pojoNetworkResponse.isSuccess && response.body() != null) {
                                    // isReset only turns true; a failed reset shows up through the
                                    // error or session LiveData.
                                    isReset.value = true

                                } else if (pojoNetworkResponse.isSessionExpired) {
                                    _isSessionExpired.value = true
                                } else {
                                    _retrofitErrorMessage.postValue(
                                        RetrofitErrorMessage(
                                            errorMessage = RetrofitRequest.getErrorMessage(
                                                response.errorBody()!!
                                            )
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                _retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(errorResId = R.string.retrofit_failure)
                                )
                            }
                        }

                        override fun onError(t: Throwable) {
                            t.printStackTrace()
                            _isShowLoader.value = false
                            _retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(
                                    errorResId = RetrofitRequest.getRetrofitErrorRes(
                                        t
                                    )
                                )
                            )
                        }
                    })
            )
        }

    }

    /**
     * Sends the refresh token saved by login or by an earlier refresh. If none is stored,
     * get_refresh_token's result goes into the map as is, which the String? value type allows.
     */
    fun refreshToken() {

        var params: MutableMap<String, String?> = HashMap()
        params["client_id"] = "YOUR_CLIENT_ID"
        params["grant_type"] = "refresh_token"
        params["refresh_token"] =
            HelperPreferences.get(getApplication()).get_refresh_token()
        params["client_secret"] = "YOUR_CLIENT_SECRET"
        _isShowLoader.value = true
        mCompositeDisposable.add(
            mLoginInteractor.refreshToken(
                params, object : NetworkRequestCallbacks {

                    override fun onSuccess(response: Response<*>) {
                        try {
                            _isShowLoader.value = false
                            val pojoNetworkResponse: PojoNetworkResponse =
                                RetrofitRequest.checkRefreshToken(response.code())
                            if (pojoNetworkResponse.isSuccess && response.body() != null) {

                                // The body must be a LoginResponseModel, or the cast throws and
                                // the catch posts the generic message.
                                val loginResponseModel =
                                    response.body()!! as LoginResponseModel
                                // Both new tokens overwrite the stored ones. Nothing is posted to
                                // the UI on success, so callers see the result only through the
                                // prefs.
                                HelperPreferences.get(getApplication())
                                    .save_refresh_token(
                                        loginResponseModel.refresh_token
                                    )
                                HelperPreferences.get(
                                    getApplication()
                                ).save_access_token(loginResponseModel.access_token)

                            } else if (pojoNetworkResponse.isSessionExpired) {
                                // An expired refresh clears user prefs and raises
                                // _isRefreshTokenExpired, a signal separate from
                                // _isSessionExpired.
                                mUserPrefsManager.clearUserPrefs()
                                _isRefreshTokenExpired.value = true
                            } else {

                                _retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        errorMessage = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            _retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(errorResId = R.string.retrofit_failure)
                            )
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()

                        _isShowLoader.value = false
                        _retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(errorResId = RetrofitRequest.getRetrofitErrorRes(t))
                        )
                    }
                }
            )
        )

    }

    fun getProfileWithToken() {

        // Passes only the Application to the interceptor; this method builds no request data of
        // its own.
        _isShowLoader.value = true
        mCompositeDisposable.add(
            mGetProfileInteractor.getProfileWithToken(
                getApplication(),
                object : NetworkRequestCallbacks {

                    override fun onSuccess(response: Response<*>) {
                        try {
                            _isShowLoader.value = false
                            val pojoNetworkResponse: PojoNetworkResponse =
                                RetrofitRequest.checkForResponseCode(response.code())
                            if (pojoNetworkResponse.isSuccess && response.body() != null) {

                                // The body is cast to PojoGetRefreshProfile and reduced to a Data
                                // of uid and email, so observers never see the rest of the
                                // response.
                                val profile =
                                    response.body()!! as PojoGetRefreshProfile
                                isGetProfile.value = Data(profile.data.uid, profile.data.email)

                                // Tokens renewed by the server arrive in the response headers
                                if (response.headers()["access_token"] != null) {
                                    // Only the access_token header decides whether tokens are
                                    // saved. refresh_token is read and saved even when that header
                                    // is absent, in which case null is passed to
                                    // save_refresh_token. The profile has already been published
                                    // by this point.
                                    val accessToken = response.headers()["access_token"]
                                    val refreshToken = response.headers()["refresh_token"]



                                    HelperPreferences.get(getApplication()).save_access_token(
                                        accessToken
                                    )
                                    HelperPreferences.get(getApplication()).save_refresh_token(
                                        refreshToken
                                    )

                                }

                            } else if (pojoNetworkResponse.isSessionExpired) {
                                // Stored user data is cleared before the expiry is signalled, as
                                // in onSignUp.
                                mUserPrefsManager.clearUserPrefs()
                                _isSessionExpired.value = true
                            } else {

                                _retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        errorMessage = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            _retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(errorResId = R.string.retrofit_failure)
                            )
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        _isShowLoader.value = false
                        _retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(errorResId = RetrofitRequest.getRetrofitErrorRes(t))
                        )
                    }
                }
            )
        )

    }

    /**
     * Fetches a session value through mCsrfTokenInteractor and publishes it on isToken. There is
     * no session-expired branch, so every non-success status becomes an error message.
     */
    fun getToken() {


        // This call drives the swipe-refresh indicator rather than the loader. Both callbacks
        // reset it.
        _isShowSwipeRefreshLayout.value = true
        mCompositeDisposable.add(
            mCsrfTokenInteractor.getCsrfToken(
                object : NetworkRequestCallbacks {

                    override fun onSuccess(response: Response<*>) {
                        try {
                            _isShowSwipeRefreshLayout.value = false
                            val pojoNetworkResponse: PojoNetworkResponse =
                                RetrofitRequest.checkForResponseCode(response.code())
                            // Only a successful response with a body updates isToken. Any other
                            // outcome, including a thrown exception, posts an error message.
                            if (pojoNetworkResponse.isSuccess && response.body() != null) {
                                // The body must be a SessionTokenResponseModel, and only its
                                // session field is kept.
                                val pojoServiceRequest =
                                    response.body()!! as SessionTokenResponseModel
                                isToken.value = pojoServiceRequest.session
                            } else {
                                _retrofitErrorMessage.postValue(
                                    RetrofitErrorMessage(
                                        errorMessage = RetrofitRequest.getErrorMessage(
                                            response.errorBody()!!
                                        )
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            _retrofitErrorMessage.postValue(
                                RetrofitErrorMessage(errorResId = R.string.retrofit_failure)
                            )
                        }
                    }

                    // Unlike the other onError handlers, this one does not print the stack trace,
                    // but the user still gets a resource message from getRetrofitErrorRes.
                    override fun onError(t: Throwable) {
                        _isShowSwipeRefreshLayout.value = false
                        _retrofitErrorMessage.postValue(
                            RetrofitErrorMessage(errorResId = RetrofitRequest.getRetrofitErrorRes(t))
                        )
                    }
                }
            )
        )
    }

    /**
     * Each getter returns its MutableLiveData typed as LiveData, so only this view model can
     * change the value.
     */
    fun onGetTokenSuccess(): LiveData<String> {
        return isToken
    }


    fun onGetSignUpSuccess(): LiveData<Boolean> {
        return isSignUpSuccess
    }

    /**
     * Emits the access token string from login, not a flag.
     */
    fun onGetLoginSuccess(): LiveData<String> {
        return isLoginSuccess
    }

    /**
     * Carries only local validation messages; server errors arrive through _retrofitErrorMessage
     * instead.
     */
    fun onGetMessage(): LiveData<String> {
        return isMessage
    }

    /**
     * Emits only the uid and email taken from the profile response.
     */
    fun onGetProfileSuccess(): LiveData<Data> {
        return isGetProfile
    }


    /**
     * Only ever emits true; observe the shared error LiveData for failures.
     */
    fun onSendMailSuccess(): LiveData<Boolean> {
        return isSendMail
    }

    /**
     * Only ever emits true after a successful reset.
     */
    fun onResetPassSuccess(): LiveData<Boolean> {
        return isReset
    }
}
