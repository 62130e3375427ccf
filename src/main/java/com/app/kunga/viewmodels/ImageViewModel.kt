/*
 * Uploads an image file as a multipart form from a view model, retrying on failure, and reports
 * the outcome through LiveData. uploadProfileImage builds a fresh request on each attempt and
 * awaits uploadFileSuspend, which turns the interceptor's callback into a coroutine result and
 * adds its disposable to the composite disposable. A response with status 1 marks the Room row
 * uploaded through the repository and publishes the response. Other outcomes publish a message.
 * The loader flag is set true at the start of each attempt and false when it ends.
 */
package com.app.kunga.viewmodels

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.kunga.repository.UploadFormRepository
import com.app.kunga.repository.interceptors.ImageInterceptor
import com.app.kunga.repository.models.login.PojoUploadProfileImageResponse
import com.app.kunga.repository.networkrequests.NetworkRequestCallbacks
import com.app.kunga.repository.networkrequests.RetrofitRequest
import com.app.kunga.utils.AppDatabase
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response

class ImageViewModel(application: Application) : BaseViewModel(application) {

    private val _isMessage: MutableLiveData<String> = MutableLiveData()

    fun getOnGetMessage(): LiveData<String> {
        return _isMessage
    }

    private val _isUploadImageSuccess: MutableLiveData<PojoUploadProfileImageResponse> =
        MutableLiveData()

    fun getOnUploadImageSuccess(): LiveData<PojoUploadProfileImageResponse> =
        _isUploadImageSuccess

    /**
     * Created on the first upload, not when the view model is built.
     */
    private val mImageInterceptor: ImageInterceptor by lazy {
        ImageInterceptor()
    }

    fun uploadProfileImage(
        file: File?,
        districtName: String,
        localId: Int? = null,
        maxRetries: Int = 3,
    ) {
        // A null file returns at once, with no loader and no message.
        if (file == null) return

        viewModelScope.launch {
            var attempt = 0
            var uploaded = false

            // The loop stops after maxRetries counted attempts or on success. With maxRetries of
            // zero or less the body never runs, and the failure message is posted at once.
            while (attempt < maxRetries && !uploaded) {
                try {
                    _isShowLoader.postValue(true)

                    val timeStamp = System.currentTimeMillis()
                    // The millisecond prefix gives each attempt a new name, e.g. "123_photo.jpg"
                    // when the clock reads 123.
                    val uniqueFileName = "${timeStamp}_${file.name}"

                    val requestBody = MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart(
                            "file",
                            uniqueFileName,
                            file.asRequestBody("image/*".toMediaTypeOrNull())
                        )
                        .addFormDataPart(
                            "anonymous_district_name",
                            districtName
                        )
                        .build()

                    val response = uploadFileSuspend(requestBody)
                    val check = RetrofitRequest.checkForResponseCode(response.code())

                    // A bad response code or a status other than 1 throws nothing, so it reaches
                    // attempt++ and retries at once without the five-second delay that follows
                    // exceptions.
                    if (check.isSuccess) {
                        val res = response.body() as PojoUploadProfileImageResponse?
                        if (res != null && res.status == 1) {
                            val imageId = res.data.imageId

                            Log.d("UPLOAD", "Upload success → imageId=$imageId,localId : $localId")
                            // The row is marked only when the caller passed a localId.
                            localId?.let {  // localId is the row's id in Room
                                uploadFormRepository.markUploaded(it, imageId, districtName)
                            }

                            _isUploadImageSuccess.postValue(res)
                            uploaded = true
                            // break skips attempt++, but finally still clears the loader.
                            break
                        } else if (res != null) {
                            _isMessage.postValue(res.message)
                        }
                    }

                    attempt++

                } catch (e: Exception) {
                    attempt++
                    Log.e("UploadRetry", "Attempt #$attempt failed", e)

                    // No wait after the last attempt. With maxRetries 3 and an exception on every
                    // try, the loop waits 5 s twice.
                    if (attempt < maxRetries) {
                        delay(5000)
                    }

                } finally {
                    _isShowLoader.postValue(false)
                }
            }

            if (!uploaded) {
                _isMessage.postValue("Failed to upload after $maxRetries attempts")
            }
        }
    }

    /**
     * The DAO is built from the app database at construction. uploadFormRepository wraps it to
     * record uploaded rows.
     */
    private val dao = AppDatabase.getDatabase(application).listItemDao()

    private val uploadFormRepository = UploadFormRepository(dao)

    private suspend fun uploadFileSuspend(requestBody: MultipartBody): Response<*> {
        // The coroutine resumes with the Response on success or throws the callback's Throwable,
        // which the retry loop catches when it is an Exception.
        return suspendCancellableCoroutine { cont ->

            val disposable = mImageInterceptor.uploadProfileImage2(
                requestBody,
                object : NetworkRequestCallbacks {
                    override fun onSuccess(response: Response<*>) {
                        cont.resume(response)
                    }

                    override fun onError(t: Throwable) {
                        cont.resumeWithException(t)
                    }
                }
            )

            mCompositeDisposable.add(disposable)
        }
    }

}
