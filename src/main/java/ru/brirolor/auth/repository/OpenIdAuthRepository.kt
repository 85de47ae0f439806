/*
 * Implements AuthRepository against an OpenID token endpoint, sending a Basic header built from
 * the configured client id and secret on every openIdApi call except the user-info lookup.
 * Password, SMS and TOTP logins post a grant together with the shared scope, fetch user info with
 * the returned access token, write identity and tokens into CredentialsRepository, and emit
 * SessionConfirmed or the error produced by the mapper. Refresh sends the stored refresh token and
 * overwrites the stored access token. isAuthorized only reads what these flows last stored, and
 * every returned stream is subscribed through subscribeOnIo.
 */
package ru.brirolor.auth.repository

import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.Credentials
import ru.brirolor.auth.config.OpenIdConfig
import ru.brirolor.auth.entity.AuthResult
import ru.brirolor.auth.entity.PushId
import ru.brirolor.auth.entity.PushStatus
import ru.brirolor.auth.entity.SessionDetails
import ru.brirolor.auth.extensions.getHttpExceptionMessage
import ru.brirolor.auth.interactor.AuthRepository
import ru.brirolor.auth.network.AuthApi
import ru.brirolor.auth.network.OpenIdApi
import ru.brirolor.auth.network.model.ApiOpenIdPhoneError
import ru.brirolor.auth.network.model.ApiOpenIdResult
import ru.brirolor.auth.network.model.ApiOpenIdUserInfo
import ru.brirolor.auth.repository.mapper.OpenIdMapper

internal class OpenIdAuthRepository(
    config: OpenIdConfig,
    private val authApi: AuthApi,
    private val openIdApi: OpenIdApi,
    private val credentialsRepository: CredentialsRepository,
    private val mapper: OpenIdMapper
) : AuthRepository {

    /**
     * Built once at construction, so the header keeps the config values read at that moment.
     */
    private val clientBasicHeader = Credentials.basic(
        config.clientId,
        config.clientSecret
    )
    /**
     * Merged into each grant map with plus, where keys from the right-hand map win on conflict.
     */
    private val defaultParams = mapOf("scope" to config.scope)

    override fun getSessionDetails(): SessionDetails {
        return SessionDetails.OpenId()
    }

    override fun isAuthorized(): Boolean {
        // A refresh that returns no access token stores an empty string, which makes this false
        // afterwards.
        return credentialsRepository.getAuthToken().value.isNotEmpty()
    }

    override fun refreshSession(): Single<SessionDetails> {
        val refreshParams = defaultParams + mapOf(
            "grant_type" to "refresh_token",
            "refresh_token" to credentialsRepository.getRefreshToken().value
        )
        return openIdApi.authorize(
            clientBasicHeader,
            refreshParams
        )
            .doOnSuccess {
                // Tokens are stored before mapping; a missing refresh token keeps the stored one.
                credentialsRepository.storeAuthToken(it.accessToken.orEmpty())
                it.refreshToken?.takeIf { token -> token.isNotEmpty() }?.let { token ->
                    credentialsRepository.storeRefreshToken(token)
                }
            }
            .map(mapper::mapSessionDetails)
            .subscribeOnIo()
    }

    override fun restorePassword(email: String): Completable {
        // Goes through authApi rather than openIdApi and carries no client header.
        return authApi.restorePassword(email, "mobile-restore", "mobile").subscribeOnIo()
    }

    override fun authorizeWithPass(login: String, password: String): Single<AuthResult> {
        val params = defaultParams + mapOf(
            "grant_type" to "password",
            "username" to login,
            "password" to password
        )
        // User info is fetched before anything is stored, so a failure there leaves stored
        // credentials unchanged, and errors from any step, including storing, reach the mapper.
        return openIdApi.authorize(clientBasicHeader, params)
            .flatMap { appendUserInfoDetails(it) }
            .doOnSuccess { (authResult, userInfo) -> storeAuthCredentials(authResult, userInfo) }
            .map<AuthResult> { AuthResult.SessionConfirmed }
            .onErrorResumeNext { mapper.mapAuthResultError(it) }
            .subscribeOnIo()
    }

    override fun sendPushMessage(userId: String): Single<PushId> {
        return openIdApi.sendPush(clientBasicHeader, userId).map { PushId(it.pushId) }.subscribeOnIo()
    }

    override fun getPushStatus(pushId: PushId): Single<PushStatus> {
        return openIdApi.getPushStatus(clientBasicHeader, pushId.id).map(mapper::mapPushStatus).subscribeOnIo()
    }

    override fun authorizeWithPhone(phone: String, code: String?): Completable {
        val params = mapOf("phone" to phone)
        // Only the phone is sent here, with no scope, and a TooFast response still completes
        // normally.
        return openIdApi.authorizeWithPhone(clientBasicHeader, params)
            .onErrorResumeNext { throwable -> mapPhoneAuthError(throwable) }
            .subscribeOnIo()
    }

    override fun approvePhoneAuthorization(phone: String, code: String): Single<AuthResult> {
        val params = defaultParams + mapOf(
            "grant_type" to "sms",
            "phone" to phone,
            "confirmation_code" to code
        )
        // Same chain as authorizeWithPass, differing only in the grant parameters.
        return openIdApi.authorize(clientBasicHeader, params)
            .flatMap { appendUserInfoDetails(it) }
            .doOnSuccess { (authResult, userInfo) -> storeAuthCredentials(authResult, userInfo) }
            .map<AuthResult> { AuthResult.SessionConfirmed }
            .onErrorResumeNext { mapper.mapAuthResultError(it) }
            .subscribeOnIo()
    }

    override fun authorizeWithTotp(totpCode: String, userId: String, partialFactorToken: String): Single<AuthResult> {
        val params = defaultParams + mapOf(
            "grant_type" to "totp",
            "code" to totpCode,
            "user_id" to userId,
            "partial_factor_token" to partialFactorToken
        )
        // Same chain as authorizeWithPass, differing only in the grant parameters.
        return openIdApi.authorize(clientBasicHeader, params)
            .flatMap { appendUserInfoDetails(it) }
            .doOnSuccess { (authResult, userInfo) -> storeAuthCredentials(authResult, userInfo) }
            .map<AuthResult> { AuthResult.SessionConfirmed }
            .onErrorResumeNext { mapper.mapAuthResultError(it) }
            .subscribeOnIo()
    }

    private fun appendUserInfoDetails(result: ApiOpenIdResult): Single<Pair<ApiOpenIdResult, ApiOpenIdUserInfo>> {
        // Uses the token from this response instead of the stored one, because nothing has been
        // stored yet at this point.
        return openIdApi.getUserInfo("Bearer ${result.accessToken}")
            .map { result to it }
            .subscribeOnIo()
    }

    /**
     * Null email, phone or tokens are stored as empty strings, so unlike refreshSession a missing
     * refresh token here clears the stored one.
     */
    private fun storeAuthCredentials(authResult: ApiOpenIdResult, userInfo: ApiOpenIdUserInfo) {
        credentialsRepository.userId = userInfo.userId
        credentialsRepository.userLogin = userInfo.email.orEmpty()
        credentialsRepository.userPhone = userInfo.phone.orEmpty()
        credentialsRepository.storeAuthToken(authResult.accessToken.orEmpty())
        credentialsRepository.storeRefreshToken(authResult.refreshToken.orEmpty())
    }

    // A TooFast error is treated as success, any other error is passed on
    private fun mapPhoneAuthError(exception: Throwable): Completable {
        val message = exception.getHttpExceptionMessage()
        // Picks the first enum constant, in declaration order, whose key appears anywhere in the
        // message, ignoring case. An empty message skips the lookup, and no match leaves error
        // null.
        val error = if (message.isNotEmpty()) {
            ApiOpenIdPhoneError.values().firstOrNull { message.contains(it.key, ignoreCase = true) }
        } else {
            null
        }
        return if (error == ApiOpenIdPhoneError.TooFast) {
            Completable.complete()
        } else {
            Completable.error(exception)
        }
    }
}
