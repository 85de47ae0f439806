/*
 * Declares the service's Retrofit endpoints under v1: user info, per-account options read and
 * patched, the account list, push settings, push token subscription, and document flow lists.
 * Reads return RxJava Single and the patch and unsubscribe calls return Completable, so no request
 * is sent until a caller subscribes. Relative paths resolve against the base URL of the Retrofit
 * instance that builds this interface.
 */
package ru.brirolor.extern.network

import io.reactivex.Completable
import io.reactivex.Single
import org.threeten.bp.OffsetDateTime
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import ru.brirolor.extern.common.network.models.documentFlow.ApiDocumentFlowList
import ru.brirolor.extern.network.model.ApiAccount
import ru.brirolor.extern.network.model.ApiOptionsObject
import ru.brirolor.extern.network.model.ApiOptionsPatch
import ru.brirolor.extern.network.model.ApiPushSubscription
import ru.brirolor.extern.network.model.ApiRegisterPushTokenResponse
import ru.brirolor.extern.network.model.ApiUser
import ru.brirolor.extern.network.model.pushSettings.ApiPushSettings
import ru.brirolor.extern.network.model.pushSettings.ApiPushSettingsPatch

interface ServiceApi {

    @GET("v1/userinfo")
    fun getUser(): Single<ApiUser>

    @GET("v1/options")
    fun getOptions(
        @Query("accountId") accountId: String
    ): Single<ApiOptionsObject>

    /**
     * Account goes in the query and the changes go in the body; the call completes without a
     * value.
     */
    @PATCH("v1/options")
    fun setOptions(
        @Query("accountId") accountId: String,
        @Body patch: ApiOptionsPatch
    ): Completable

    @GET("v1/accounts")
    fun getAccounts(): Single<List<ApiAccount>>

    @GET("v1/push")
    fun getPushSettings(): Single<ApiPushSettings>

    @PATCH("v1/push")
    fun setPushSettings(
        @Body patch: ApiPushSettingsPatch
    ): Completable

    /**
     * Unlike unsubscribe, this call returns a response body.
     */
    @POST("v1/push/subscribe")
    fun registerPushToken(
        @Body subscription: ApiPushSubscription
    ): Single<ApiRegisterPushTokenResponse>

    @POST("v1/push/unsubscribe")
    fun unregisterPushToken(
        @Body subscription: ApiPushSubscription
    ): Completable

    /**
     * A filter left null is left out of the query, because Retrofit drops a query parameter whose
     * value is null.
     */
    @GET("v1/docflows")
    fun getDocumentFlows(
        @Query("accountId") accountId: String,
        @Query("take") take: Int,
        @Query("types") types: String?,
        @Query("controlUnit") controlUnit: String?,
        @Query("createdFrom") createdFrom: OffsetDateTime?,
        @Query("createdTo") createdTo: OffsetDateTime?,
        @Query("organizationId") organizationId: String?,
        @Query("forAllUsers") forAllUsers: Boolean,
    ): Single<ApiDocumentFlowList>

    /**
     * The caller gives the whole request URL and nothing adds a path or query here; Retrofit
     * resolves a relative value against the base URL.
     */
    @GET
    fun getDocumentFlows(
        @Url url: String,
    ): Single<ApiDocumentFlowList>
}
