/*
 * Gives callers one entry point to authorization: each sign-in, confirmation and restore call goes
 * unchanged to AuthRepository, and its result is returned as is. Push confirmation is assembled
 * from helper classes: the repository's push id feeds PushStatusPollingMapper, and
 * FinalPushStatusPredicate ends the stream. Both repositories are public fields because
 * PushStatusFetcher reaches authRepository through this object.
 */
package ru.brirolor.auth.interactor

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.brirolor.auth.entity.AuthResult
import ru.brirolor.auth.entity.PushStatus
import ru.brirolor.auth.repository.CredentialsRepository

class AuthInteractor(
    val authRepository: AuthRepository,
    val credentialsRepository: CredentialsRepository,
) {

    fun authorizeWithPass(login: String, password: String): Single<AuthResult> =
        authRepository.authorizeWithPass(login, password)

    fun authorizeWithPhone(phone: String, partialFactorToken: String?): Completable =
        authRepository.authorizeWithPhone(phone, partialFactorToken)

    fun approvePhoneAuthorization(phone: String, code: String): Single<AuthResult> =
        authRepository.approvePhoneAuthorization(phone, code)

    fun authorizeWithTotp(totpCode: String, userId: String, partialFactorToken: String): Single<AuthResult> =
        authRepository.authorizeWithTotp(totpCode, userId, partialFactorToken)

    fun restorePassword(email: String): Completable = authRepository.restorePassword(email)

    /**
     * Sends the push, then polls its status every second until it is confirmed or refused; the
     * final status is emitted too.
     */
    fun sendPushMessage(userId: String): Observable<PushStatus> =
        authRepository.sendPushMessage(userId)
            .flatMapObservable(PushStatusPollingMapper(this))
            .takeUntil(FinalPushStatusPredicate())

    /**
     * A null stored user id comes back as an empty string, so callers never get null.
     */
    fun getUserId(): String = credentialsRepository.userId.orEmpty()
}
