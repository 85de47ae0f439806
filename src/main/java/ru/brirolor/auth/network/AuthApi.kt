package ru.brirolor.auth.network

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.brirolor.auth.network.model.ApiAuthResult
import ru.brirolor.auth.network.model.ApiPushId
import ru.brirolor.auth.network.model.ApiPushStatusResult
import ru.brirolor.auth.network.model.ApiSessionInfo
import ru.brirolor.auth.network.model.ApiTotpCode

/** The sign-in server's API (AuthType.Default). Failures come as 403 with an error key in the body. */
internal interface AuthApi {

    /** Sends an SMS code to the phone; password carries the partial-factor token of a second factor. */
    @FormUrlEncoded
    @POST("auth/v1/phone")
    fun authorizeWithPhone(@Field("phone") phone: String, @Field("password") password: String?): Completable

    @FormUrlEncoded
    @POST("auth/v1/phone/approve")
    fun approvePhoneAuthorization(@Field("requestId") requestId: String, @Field("code") code: String): Single<ApiAuthResult>

    @FormUrlEncoded
    @POST("auth/v1/password")
    fun authorizeWithPass(@Field("login") login: String, @Field("password") password: String): Single<ApiAuthResult>

    @POST("auth/v1/totp")
    fun authorizeWithTotp(
        @Body totpCode: ApiTotpCode,
        @Query("userId") userId: String,
        @Query("partialFactorToken") partialFactorToken: String,
    ): Single<ApiAuthResult>

    @FormUrlEncoded
    @POST("auth/v1/password/restore")
    fun restorePassword(
        @Field("login") login: String,
        @Field("referrer") referrer: String,
        @Field("source") source: String,
    ): Completable

    @FormUrlEncoded
    @POST("auth/v1/session/refresh")
    fun refreshSession(@Field("authToken") authToken: String, @Field("refreshToken") refreshToken: String): Single<ApiAuthResult>

    /** Sends a sign-in confirmation push to the devices of the user whose id is the message. */
    @FormUrlEncoded
    @POST("auth/v1/push")
    fun sendPush(@Field("userId") message: String): Single<ApiPushId>

    @GET("auth/v1/push/{pushId}")
    fun getPushStatus(@Path("pushId") pushId: String?): Single<ApiPushStatusResult>

    @GET("auth/v1/session")
    fun getSession(@Header("Authorization") authHeader: String): Single<ApiSessionInfo>
}
