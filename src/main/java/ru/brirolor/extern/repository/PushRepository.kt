/*
 * Keeps two push tokens in preferences, each as a token string plus a gateway type string: the
 * actual one, newest from the push service, and the synchronized one, last accepted by the server.
 * Registration and unregistration send the server an ApiPushSubscription built from the token and
 * the device's manufacturer, model and OS version. A failed unregistration refreshes the actual
 * token before deciding the outcome. The small adapter classes in this package call these public
 * properties and methods from RxJava operators, so renaming them touches those classes too.
 */
package ru.brirolor.extern.repository

import android.os.Build
import android.provider.Settings

import androidx.core.content.pm.PackageInfoCompat

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.schedulers.Schedulers

import java.util.UUID

import kotlin.NoWhenBranchMatchedException

import ru.brirolor.components.environment.DeviceIdProvider
import ru.brirolor.components.environment.EnvironmentInfoProvider
import ru.brirolor.extern.common.shared.entity.notification.PushToken
import ru.brirolor.extern.common.shared.repository.model.RegistryPushToken
import ru.brirolor.extern.network.ServiceApi
import ru.brirolor.extern.network.mapper.RegistryPushTokenMapper
import ru.brirolor.extern.network.model.ApiGatewayType
import ru.brirolor.extern.network.model.ApiPushSubscription
import ru.brirolor.extern.notification.PushApi
import ru.brirolor.preferences.Preferences
import ru.brirolor.push.PushManager

class PushRepository(
    val serviceApi: ServiceApi,
    val preferences: Preferences,
    val pushManager: PushManager,
    val registryPushTokenMapper: RegistryPushTokenMapper,
    val environmentInfoProvider: EnvironmentInfoProvider,
    val pushApi: PushApi
) {

    /**
     * Sets the device id on first use only, since later calls find deviceIdProvider.deviceId
     * filled and skip the lookup. registerToken and unregisterToken call this eagerly, so the work
     * runs when they are called, not when the returned stream is subscribed.
     */
    fun createPushSubscription(token: PushToken): ApiPushSubscription {
        val packageInfo = environmentInfoProvider.packageInfo
        PackageInfoCompat.getLongVersionCode(packageInfo)
        EnvironmentInfoProvider.getSourceActualValue(packageInfo.versionName)
        EnvironmentInfoProvider.getSourceActualValue(packageInfo.packageName)
        val deviceIdProvider = environmentInfoProvider.deviceIdProvider
        if (deviceIdProvider.deviceId == null) {
            val androidId = Settings.Secure.getString(deviceIdProvider.context.contentResolver, "android_id")
            // A missing Android ID or the value shared by many devices is not used
            var uuid: UUID? = if (androidId != null && androidId.isNotBlank() && androidId != "9774d56d682e549c") {
                // Each half is an Int hash widened to Long, so only 32 bits of each half vary.
                UUID(androidId.hashCode().toLong(), DeviceIdProvider.getDeviceShortId().hashCode().toLong())
            } else {
                null
            }
            // Reached when the Android ID is unusable: the id is built from the short id hash plus
            // the serial hash, with the text unknown used when the serial is null.
            if (uuid == null) {
                val serial = Build.SERIAL ?: "unknown"
                uuid = UUID(DeviceIdProvider.getDeviceShortId().hashCode().toLong(), serial.hashCode().toLong())
            }
            deviceIdProvider.deviceId = uuid
        }
        val model = EnvironmentInfoProvider.getSourceActualValue(Build.MODEL)
        val manufacturer = EnvironmentInfoProvider.getSourceActualValue(Build.MANUFACTURER)
        val osVersion = EnvironmentInfoProvider.getSourceActualValue(Build.VERSION.RELEASE)
        // Chosen by ordinal, so reordering PushToken.PushGatewayType changes the mapping: ordinal
        // 0 gives Firebase, 1 gives PushKit, and any later constant throws.
        val type = when (token.pushGatewayType.ordinal) {
            0 -> ApiGatewayType.Firebase
            1 -> ApiGatewayType.PushKit
            else -> throw NoWhenBranchMatchedException()
        }
        return ApiPushSubscription(token.token, manufacturer, model, osVersion, type)
    }

    /**
     * Only the gateway type of the given token is used: a fresh token for that gateway is fetched
     * and stored as the actual token on the io scheduler. A failed fetch fails the Completable and
     * stores nothing.
     */
    fun refreshPushToken(token: PushToken): CompletableSubscribeOn =
        CompletableSubscribeOn(
            SingleFlatMapCompletable(
                pushApi.getPushToken(token.pushGatewayType),
                CompletableMapper<PushToken> { newToken -> CompletableFromAction { setActualToken(newToken) } }
            ),
            Schedulers.io()
        )

    /**
     * The gateway is stored as its type string, which readToken matches back against the
     * PushGatewayType values.
     */
    fun setActualToken(pushToken: PushToken) {
        preferences.putString(PREF_PUSH_ACTUAL_TOKEN, pushToken.token)
        preferences.putString(PREF_PUSH_ACTUAL_TOKEN_GATEWAY, pushToken.pushGatewayType.type)
    }

    /**
     * The newest token the device got, or a blank Firebase token when none is stored.
     */
    fun getStoredActualToken(): PushToken = readToken(PREF_PUSH_ACTUAL_TOKEN, PREF_PUSH_ACTUAL_TOKEN_GATEWAY)

    /**
     * The token the server last accepted, or a blank Firebase token when none is registered.
     */
    fun getSynchronizedToken(): PushToken =
        readToken(PREF_PUSH_SYNCHRONIZED_TOKEN, PREF_PUSH_SYNCHRONIZED_TOKEN_GATEWAY)

    /**
     * Mirrors setActualToken under the synchronized keys; registerToken does not call it.
     */
    fun saveSynchronizedToken(pushToken: PushToken) {
        preferences.putString(PREF_PUSH_SYNCHRONIZED_TOKEN, pushToken.token)
        preferences.putString(PREF_PUSH_SYNCHRONIZED_TOKEN_GATEWAY, pushToken.pushGatewayType.type)
    }

    /**
     * Removes both keys, so getSynchronizedToken then returns a blank Firebase token.
     */
    fun clearSynchronizedToken() {
        preferences.delete(PREF_PUSH_SYNCHRONIZED_TOKEN)
        preferences.delete(PREF_PUSH_SYNCHRONIZED_TOKEN_GATEWAY)
    }

    /**
     * Asks the push service for a token and keeps it as the actual one.
     */
    fun getPushTokenFromPushService(): Single<PushToken> =
        pushApi.getPushToken(PushToken.PushGatewayType.Firebase)
            .doOnSuccess(PushTokenConsumer(SetActualTokenReference(this)))

    /**
     * The server response is converted by registryPushTokenMapper through
     * RegisterTokenResponseMapper; nothing is saved here.
     */
    fun registerToken(pushToken: PushToken): Single<RegistryPushToken> =
        serviceApi.registerPushToken(createPushSubscription(pushToken))
            .map(RegisterTokenResponseMapper(this))

    /**
     * After a failure the token is refreshed; an unauthorized answer then counts as done (see
     * [UnregisterTokenErrorHandler]).
     */
    fun unregisterToken(pushToken: PushToken): Completable =
        serviceApi.unregisterPushToken(createPushSubscription(pushToken))
            .onErrorResumeNext(UnregisterTokenErrorHandler(this, pushToken))

    /**
     * Confirms the delivery of a push message through the push module; a message without an id
     * has nothing to confirm.
     */
    fun approveDelivery(messageId: String?): Completable =
        messageId?.let { pushManager.pushInteractor.approveDelivery(it) } ?: Completable.complete()

    /**
     * A null token reads as empty, and a gateway string that matches no PushGatewayType type falls
     * back to Firebase.
     */
    private fun readToken(tokenKey: String, gatewayKey: String): PushToken {
        val gatewayType = preferences.getString(gatewayKey, "")
        return PushToken(
            preferences.getString(tokenKey, "").orEmpty(),
            PushToken.PushGatewayType.values().firstOrNull { it.type == gatewayType }
                ?: PushToken.PushGatewayType.Firebase
        )
    }

    /**
     * Preference keys: the actual and synchronized tokens each use one token key and one gateway
     * key.
     */
    private companion object {
        private const val PREF_PUSH_ACTUAL_TOKEN = "push_actual_token"
        private const val PREF_PUSH_ACTUAL_TOKEN_GATEWAY = "push_actual_token_gateway"
        private const val PREF_PUSH_SYNCHRONIZED_TOKEN = "push_synchronized_token"
        private const val PREF_PUSH_SYNCHRONIZED_TOKEN_GATEWAY = "push_synchronized_token_gateway"
    }
}
