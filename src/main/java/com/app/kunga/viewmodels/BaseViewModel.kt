/*
 * Base for Android view models that hold UI state in protected MutableLiveData fields, which
 * subclasses set, and expose each one as a read-only LiveData property for views to observe.
 * Subclasses add their Rx subscriptions to one shared CompositeDisposable, which is cleared when
 * the view model is cleared. Validation failures are posted as ErrorHandler constants that carry a
 * string resource id for the view to turn into text.
 */
package com.app.kunga.viewmodels

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.kunga.R
import com.app.kunga.repository.models.RetrofitErrorMessage
import com.app.kunga.repository.preferences.UserPrefsManager
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built on first access from the application context, so it does not hold onto an activity.
     */
    protected val mUserPrefsManager by lazy {
        UserPrefsManager(getApplication())
    }

    protected val _isShowLoader = MutableLiveData<Boolean>()
    protected val _isShowNoDataText = MutableLiveData<Boolean>()
    protected val _isShowSwipeRefreshLayout = MutableLiveData<Boolean>()

    protected val _isSessionExpired = MutableLiveData<Boolean>()
    protected val _isRefreshTokenExpired = MutableLiveData<Boolean>()

    protected val _retrofitErrorDataMessage = MutableLiveData<RetrofitErrorMessage>()
    protected val _retrofitErrorMessage = MutableLiveData<RetrofitErrorMessage>()
    protected val _successMessage = MutableLiveData<String>()

    protected val _errorHandler = MutableLiveData<ErrorHandler>()

    /**
     * If nothing was ever added, onCleared still creates this container just to clear it; clear()
     * disposes the added subscriptions but leaves the container reusable.
     */
    protected val mCompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Requests still running when the view model is cleared are disposed with it.
     */
    override fun onCleared() {
        mCompositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Each getter returns the same mutable object typed as LiveData, so observers can read values
     * but cannot post through it.
     */
    val isShowLoader: LiveData<Boolean>
        get() = _isShowLoader

    val isShowNoDataText: LiveData<Boolean>
        get() = _isShowNoDataText

    val isSessionExpired: LiveData<Boolean>
        get() = _isSessionExpired

    val isRefreshTokenExpired: LiveData<Boolean>
        get() = _isRefreshTokenExpired

    val isShowSwipeRefreshLayout: LiveData<Boolean>
        get() = _isShowSwipeRefreshLayout

    val retrofitErrorDataMessage: LiveData<RetrofitErrorMessage>
        get() = _retrofitErrorDataMessage

    val retrofitErrorMessage: LiveData<RetrofitErrorMessage>
        get() = _retrofitErrorMessage

    val errorHandler: LiveData<ErrorHandler>
        get() = _errorHandler

    val successMessage: LiveData<String> get() = _successMessage


    /**
     * Lets an observer get a string resource from an error without depending on the concrete enum.
     */
    interface ErrorEvent {
        val errorResource: Int
    }

    /**
     * Each constant is bound to one string resource; for example, EMPTY_EMAIL.errorResource yields
     * R.string.empty_email for an observer of errorHandler to resolve.
     */
    enum class ErrorHandler(@StringRes private val resourceId: Int) : ErrorEvent {
        EMPTY_COUNTRY_CODE(R.string.empty_country_code),
        EMPTY_PHONE_NUMBER(R.string.empty_phone_number),
        EMPTY_EMAIL(R.string.empty_email),
        EMPTY_OTP(R.string.empty_otp),
        EMPTY_FIRST_NAME(R.string.empty_first_name),
        EMPTY_DOB(R.string.empty_dob),
        INVALID_DOB(R.string.invalid_dob),
        EMPTY_LOCATION(R.string.empty_location),
        INVALID_NUMBER_OF_PHOTOS(R.string.invalid_number_of_photos),
        EMPTY_NAME_MEANING(R.string.empty_name_meaning),
        EMPTY_NAME_STORY(R.string.empty_name_story),
        INVALID_HEIGHT(R.string.invalid_height),
        INVALID_ETHNICITY(R.string.invalid_ethnicity),
        INVALID_ANSWER(R.string.invalid_answer)
        ;

        /**
         * Satisfies ErrorEvent by exposing the constructor's private id.
         */
        override val errorResource: Int
            get() = resourceId

    }
}
