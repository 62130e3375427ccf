/*
 * Declares the backend's REST endpoints as a Retrofit interface, where each method returns an
 * RxJava Observable of a Retrofit Response around a typed model, so callers get the HTTP status
 * and body together. Paths are relative and resolve against the base URL of the Retrofit instance
 * that implements this interface. Fixed headers come from @Headers lines in WebConstants.HEADERS,
 * while tokens are passed per call as @Header parameters. Most calls send JSON, but login and one
 * refreshToken overload send form fields.
 */
package com.app.kunga.repository.networkrequests

import com.app.kunga.repository.models.LoginResponseModel
import com.app.kunga.repository.models.PojoGetProfile
import com.app.kunga.repository.models.PojoGetRefreshProfile
import com.app.kunga.repository.models.PojoGetRefreshTokenResponse
import com.app.kunga.repository.models.SessionTokenResponseModel
import com.app.kunga.repository.models.forgotPassword.PojoForgotPassword
import com.app.kunga.repository.models.forgotPassword.PojoResetMail
import com.app.kunga.repository.models.forgotPassword.PostForgotPassword
import com.app.kunga.repository.models.forgotPassword.PostResetMail
import com.app.kunga.repository.models.login.PojoAddPollingDataResponse
import com.app.kunga.repository.models.login.PojoLoginResponse
import com.app.kunga.repository.models.login.PojoMyInfoResponse
import com.app.kunga.repository.models.login.PojoMyPollingDataResponse
import com.app.kunga.repository.models.login.PojoUpdateMyInfoResponse
import com.app.kunga.repository.models.login.PojoUploadProfileImageResponse
import com.example.mvvmnewdemo.WithApiExample.model.EmployeRespnseModel
import com.techhira.hunger.repository.models.SingUp.PojoSignUp
import com.techhira.hunger.repository.models.SingUp.SignUpRequestModel

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Signatures and API Params for Actions
 */
interface API {
    /**
     * Because the result is wrapped in Response, HTTP error statuses arrive as an emitted
     * Response, and only transport or conversion failures reach onError.
     */
    @GET("api/session/token")
    fun token(): Observable<Response<SessionTokenResponseModel>>



    @GET("employees")
    fun employe( ): Observable<Response<EmployeRespnseModel>>

    /**
     * Each map entry becomes one form field of the urlencoded body; Retrofit rejects a null value
     * when it builds the request, so every value must be set.
     */
    @FormUrlEncoded
    @Headers(WebConstants.HEADERS.HEADER_APPLICATION_URLENCODED)
    @POST("api/oauth/token")
    fun login(@FieldMap login: Map<String, String?>): Observable<Response<LoginResponseModel>>

    @GET("api/generate/access/token")
    @Headers(WebConstants.HEADERS.HEADER_CONTENT_TYPE)
    fun refreshToken(
        @Header( WebConstants.HEADERS.HEADER_AUTH) authorization:String,

    ): Observable<Response<PojoGetRefreshTokenResponse>>


    /**
     * The CSRF value goes in X-CSRF-Token, and the request object is serialized as the JSON body.
     */
    @Headers(WebConstants.HEADERS.HEADER_CONTENT_TYPE)
    @POST("api/user/lost-password")
    fun forgotPassword(
        @Header( WebConstants.HEADERS.HEADER_CSRF) csrf:String,
     @Body patch:PostForgotPassword
    ): Observable<Response<PojoForgotPassword>>

    @Headers(WebConstants.HEADERS.HEADER_CONTENT_TYPE)
    @POST("api/user/lost-password-reset")
    fun resetPassword(
        @Header( WebConstants.HEADERS.HEADER_CSRF) csrf:String,
        @Body patch:PostResetMail
    ): Observable<Response<PojoResetMail>>


    /**
     * Kotlin picks this refreshToken overload by its Map argument; it posts form fields to the
     * same path as login and returns the same response model.
     */
    @FormUrlEncoded
    @Headers(WebConstants.HEADERS.HEADER_APPLICATION_URLENCODED)
    @POST("api/oauth/token")
    fun refreshToken(@FieldMap login: Map<String, String?>): Observable<Response<LoginResponseModel>>

    /**
     * The string is sent verbatim as Authorization, so any scheme prefix must already be part of
     * it.
     */
    @Headers(WebConstants.HEADERS.HEADER_CONTENT_TYPE)
    @GET(WebConstants.PARAMS.MY_INFO)
    fun myInfo(@Header( WebConstants.HEADERS.HEADER_AUTH) authToken: String): Observable<Response<PojoMyInfoResponse>>

    /**
     * Paging goes into the query string: page 2 with pageSize 20 requests
     * api/my-polling-results?page=2&pageSize=20.
     */
    @Headers(WebConstants.HEADERS.HEADER_CONTENT_TYPE)
    @GET(WebConstants.PARAMS.MY_POLLING_DATA)
    fun myPollingData(@Header( WebConstants.HEADERS.HEADER_AUTH) authToken: String,
    @Query("page") page: Int, @Query("pageSize") pageSize: Int): Observable<Response<PojoMyPollingDataResponse>>

    /**
     * Uses the same path as myInfo, so GET reads and PATCH updates one resource; the Any body is
     * serialized by the registered converter.
     */
    @Headers(WebConstants.HEADERS.HEADER_CONTENT_TYPE)
    @PATCH(WebConstants.PARAMS.UPDATE_PROFILE)
    fun updateMyInfo(@Header( WebConstants.HEADERS.HEADER_AUTH) authToken: String, @Body data: Any): Observable<Response<PojoUpdateMyInfoResponse>>

    @Headers(WebConstants.HEADERS.HEADER_CONTENT_TYPE)
    @POST(WebConstants.PARAMS.SIGN_IN)
    fun signIn(@Body data: Any): Observable<Response<PojoLoginResponse>>

    @Headers(WebConstants.HEADERS.HEADER_CONTENT_TYPE)
    @POST(WebConstants.PARAMS.ADD_POLLING_DATA)
    fun addPollingData( @Body data: Any, @Header( WebConstants.HEADERS.HEADER_AUTH) authToken: String): Observable<Response<PojoAddPollingDataResponse>>

    /**
     * There is no fixed Content-Type here, so the header comes from the RequestBody's own media
     * type, which lets a multipart body supply its boundary.
     */
    @POST(WebConstants.PARAMS.UPLOAD_PROFILE_IMAGE)
    fun uploadProfileImage(
        @Header( WebConstants.HEADERS.HEADER_AUTH) authToken: String,
        @Body requestBody : RequestBody
    ): Observable<Response<PojoUploadProfileImageResponse>>

    @POST(WebConstants.PARAMS.UPLOAD_PROFILE_IMAGE2)
    fun uploadProfileImage2(
      @Body requestBody : RequestBody
    ): Observable<Response<PojoUploadProfileImageResponse>>

    @Headers(WebConstants.HEADERS.HEADER_CONTENT_TYPE)
    @GET("api/my/info")
    fun getProfile(@Header( WebConstants.HEADERS.HEADER_CSRF) csrf_token:String,@Header( WebConstants.HEADERS.HEADER_AUTH) Authorization:String,@Header( WebConstants.HEADERS.HEADER_REFRESH_TOKEN) refreshToken:String): Observable<Response<PojoGetProfile>>

    /**
     * Same request as getProfile, except the refresh header name is written literally and the
     * reply parses into PojoGetRefreshProfile; HTTP treats header names case-insensitively.
     */
    @Headers(WebConstants.HEADERS.HEADER_CONTENT_TYPE)
    @GET("api/my/info")
    fun getProfileWithToken(@Header( WebConstants.HEADERS.HEADER_CSRF) csrf_token:String,@Header( WebConstants.HEADERS.HEADER_AUTH) Authorization:String,@Header("refreshToken") refreshToken:String): Observable<Response<PojoGetRefreshProfile>>

    @Headers(WebConstants.HEADERS.HEADER_CONTENT_TYPE)
    @POST("api/peoples")
    fun signUp(@Body postSignup: SignUpRequestModel): Observable<Response<PojoSignUp>>

}
