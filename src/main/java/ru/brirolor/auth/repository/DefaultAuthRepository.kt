/*
 * Wraps AuthApi calls for phone, password and TOTP sign-in, password restore, session refresh and
 * push confirmation, and returns them as RxJava types. Sign-in results that need no further factor
 * go through storeCredentialsIfSessionConfirmed, which fetches session info and saves user id,
 * login, phone and tokens in credentialsRepository before the mapped result reaches the caller.
 * isAuthorized and getSessionDetails read the stored auth token synchronously, so they see only
 * what earlier sign-in or refresh calls saved.
 */
package ru.brirolor.auth.repository

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import ru.brirolor.auth.entity.AuthResult
import ru.brirolor.auth.entity.PushId
import ru.brirolor.auth.entity.PushStatus
import ru.brirolor.auth.entity.SessionDetails
import ru.brirolor.auth.extensions.getHttpExceptionMessage
import ru.brirolor.auth.interactor.AuthRepository
import ru.brirolor.auth.network.AuthApi
import ru.brirolor.auth.network.model.ApiAuthPhoneError
import ru.brirolor.auth.network.model.ApiAuthResult
import ru.brirolor.auth.network.model.ApiPushStatus
import ru.brirolor.auth.network.model.ApiTotpCode
import ru.brirolor.auth.repository.mapper.AuthMapper
import ru.brirolor.secure.SecureString

/**
 * Keeps no state of its own; every stored value lives in credentialsRepository.
 */
internal class DefaultAuthRepository(
    private val authApi: AuthApi,
    private val credentialsRepository: CredentialsRepository,
    private val mapper: AuthMapper,
) : AuthRepository {

    /**
     * Stores nothing; credentials are written only by the approve, password and TOTP flows.
     */
    override fun authorizeWithPhone(phone: String, password: String?): Completable {
        return authApi
            .authorizeWithPhone(phone = phone, password = password)
            .onErrorResumeNext { throwable ->
                val errorText = throwable.getHttpExceptionMessage()
                // The first error key found in the message decides the outcome: only TooFast (a
                // code was sent a moment ago) completes the call, while any other match, no match or an empty message passes
                // the original error on.
                if (errorText.isNotEmpty()) {
                    // Keys are checked in the declaration order of ApiAuthPhoneError.
                    val userExistsErrors = ApiAuthPhoneError.entries
                    for (error in userExistsErrors) {
                        if (errorText.contains(error.key, ignoreCase = true)) {
                            // This error is not treated as a failure.
                            if (error == ApiAuthPhoneError.PhoneCodeTooFast) {
                                return@onErrorResumeNext Completable.complete()
                            }
                            // Stopping at the first match lets an earlier key win: a message
                            // holding another listed key before TooFast's key ends in an error
                            // even if TooFast's key also appears.
                            break
                        }
                    }
                }
                // The original throwable, not a mapped one, goes downstream.
                Completable.error(throwable)
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Credentials are saved here only when the result needs no further factor.
     */
    override fun approvePhoneAuthorization(
        requestId: String,
        code: String,
    ): Single<AuthResult> {
        return authApi
            .approvePhoneAuthorization(
                requestId = requestId,
                code = code,
            )
            .flatMap { authResult ->
                storeCredentialsIfSessionConfirmed(authResult)
            }
            .subscribeOnIo()
    }

    override fun authorizeWithPass(login: String, password: String): Single<AuthResult> {
        return authApi
            .authorizeWithPass(
                login = login,
                password = password,
            )
            .flatMap { authResult ->
                storeCredentialsIfSessionConfirmed(authResult)
            }
            .subscribeOnIo()
    }

    override fun authorizeWithTotp(
        totpCode: String,
        userId: String,
        partialFactorToken: String,
    ): Single<AuthResult> {
        // Only the code is wrapped in ApiTotpCode; userId and partialFactorToken go as plain
        // strings.
        return authApi
            .authorizeWithTotp(
                totpCode = ApiTotpCode(totpCode),
                userId = userId,
                partialFactorToken = partialFactorToken,
            )
            .flatMap { authResult ->
                storeCredentialsIfSessionConfirmed(authResult)
            }
            .subscribeOnIo()
    }

    /**
     * Sends the same fixed referrer and source values on every request and stores nothing locally.
     */
    override fun restorePassword(login: String): Completable {
        return authApi
            .restorePassword(
                login = login,
                referrer = "mobile-restore",
                source = "mobile",
            )
            .subscribeOn(Schedulers.io())
    }

    /**
     * Any non-empty stored auth token counts as authorized; it is not checked against the server
     * or for expiry.
     */
    override fun isAuthorized(): Boolean {
        return with(credentialsRepository) {
            return@with getAuthToken().value.isNotEmpty()
        }
    }

    /**
     * Both tokens are read when this method is called, not at subscription, so tokens stored in
     * between are not used.
     */
    override fun refreshSession(): Single<SessionDetails> {
        with(credentialsRepository) {
            val authToken = getAuthToken()
            val refreshToken = getRefreshToken()
            return authApi.refreshSession(
                authToken = authToken.value,
                refreshToken = refreshToken.value,
            )
                .doOnSuccess { newAuthResult ->
                    storeAuthToken(newAuthResult.sid!!)
                    // A missing refresh token keeps the stored one.
                    newAuthResult.refreshToken?.takeIf { token -> token.isNotEmpty() }?.let { token ->
                        storeRefreshToken(token)
                    }
                }
                .map<SessionDetails> { authResult ->
                    authResult.refreshToken?.let { SecureString.Decrypted(it) }
                    // The result carries only the new sid; the refresh token is not part of it.
                    return@map SessionDetails.Default(SecureString.Decrypted(authResult.sid!!))
                }
                .subscribeOnIo()
        }
    }

    override fun sendPushMessage(message: String): Single<PushId> {
        return authApi.sendPush(message = message)
            .map { response -> PushId(response.pushId) }
            .subscribeOnIo()
    }

    /**
     * The when lists every ApiPushStatus with no else branch, so it must change if that enum gains
     * a value.
     */
    override fun getPushStatus(id: PushId): Single<PushStatus> {
        return authApi.getPushStatus(pushId = id.id)
            .map { response ->
                when (response.status) {
                    ApiPushStatus.AwaitingConfirmation -> {
                        PushStatus.AwaitingConfirmation
                    }

                    ApiPushStatus.Refused -> {
                        PushStatus.Refused
                    }

                    ApiPushStatus.Confirmed -> {
                        // A confirmed response with a null totpCode fails the Single with
                        // NullPointerException.
                        PushStatus.Confirmed(response.totpCode!!)
                    }
                }
            }.subscribeOnIo()
    }

    /**
     * Makes no network call; an empty stored token is returned as is.
     */
    override fun getSessionDetails(): SessionDetails {
        return with(credentialsRepository) {
            getRefreshToken()
            SessionDetails.Default(
                getAuthToken()
            )
        }
    }

    private fun storeCredentialsIfSessionConfirmed(result: ApiAuthResult): Single<AuthResult> {
        // Multi-factor results are mapped without storing anything, so the caller must complete
        // another factor first.
        return if (result.multiFactor.required) {
            Single.just(result).map { mapper.mapAuthResult(it) }
        } else {
            // Inside flatMap, a missing sid fails the Single with IllegalArgumentException instead
            // of throwing to the caller.
            val sid = requireNotNull(result.sid)
            // Passes the new sid with an "auth.sid " prefix, so the session info fetched belongs
            // to that sid.
            authApi.getSession("auth.sid $sid")
                .map { response -> result to response }
                .subscribeOnIo()
                .doOnSuccess { pair ->
                    val (authResult, sessionInfo) = pair
                    with(credentialsRepository) {
                        with(sessionInfo) {
                            storeUserId(userId)
                            storeUserLogin(login.orEmpty())
                            storeUserPhone(phone.orEmpty())
                        }
                        with(authResult) {
                            storeAuthToken(sid.orEmpty())
                            storeRefreshToken(refreshToken.orEmpty())
                        }
                    }
                }.map { (authResult) -> mapper.mapAuthResult(authResult) }
        }
    }
}
