/*
 * Declares the Retrofit calls to the OpenID provider: the token grant, push sending and status
 * polling, SMS code requests, and user info. Every call takes the complete Authorization header
 * value as its first argument, so the caller builds the header string. The client calls get a
 * Basic value, and getUserInfo gets a bearer value. The form-encoded calls send their fields in
 * the request body.
 */
package ru.brirolor.auth.network

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import ru.brirolor.auth.network.model.ApiOpenIdPushId
import ru.brirolor.auth.network.model.ApiOpenIdPushStatusResult
import ru.brirolor.auth.network.model.ApiOpenIdResult
import ru.brirolor.auth.network.model.ApiOpenIdUserInfo

/** The OpenID identity provider (AuthType.OpenId); client calls carry the client's Basic header. */
interface OpenIdApi {

    /** The token endpoint; params hold grant_type and the grant's fields. */
    @FormUrlEncoded
    @POST("connect/token")
    fun authorize(@Header("Authorization") basic: String, @FieldMap params: Map<String, String>): Single<ApiOpenIdResult>

    /**
     * The returned id is what getPushStatus takes to poll this push.
     */
    @FormUrlEncoded
    @POST("push")
    fun sendPush(@Header("Authorization") basic: String, @Field("user_id") userId: String): Single<ApiOpenIdPushId>

    @GET("push/{push_id}")
    fun getPushStatus(@Header("Authorization") basic: String, @Path("push_id") pushId: String?): Single<ApiOpenIdPushStatusResult>

    @FormUrlEncoded
    @POST("connect/sms")
    fun authorizeWithPhone(@Header("Authorization") basic: String, @FieldMap params: Map<String, String>): Completable

    /**
     * The only call authorized by a bearer value rather than the client's Basic header.
     */
    @GET("connect/userinfo")
    fun getUserInfo(@Header("Authorization") bearer: String): Single<ApiOpenIdUserInfo>
}
