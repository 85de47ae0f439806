package ru.brirolor.auth.interactor

import io.reactivex.Completable
import io.reactivex.Single
import ru.brirolor.auth.entity.AuthResult
import ru.brirolor.auth.entity.PushId
import ru.brirolor.auth.entity.PushStatus
import ru.brirolor.auth.entity.SessionDetails

/** Talks to the sign-in server and keeps the session it gives in CredentialsRepository. */
interface AuthRepository {

    /** The session that requests are signed with. */
    fun getSessionDetails(): SessionDetails

    fun isAuthorized(): Boolean

    fun refreshSession(): Single<SessionDetails>

    fun authorizeWithPass(login: String, password: String): Single<AuthResult>

    /** Asks for an SMS code; code is the partial-factor token when the phone is a second factor. */
    fun authorizeWithPhone(phone: String, code: String?): Completable

    fun approvePhoneAuthorization(phone: String, code: String): Single<AuthResult>

    fun authorizeWithTotp(totpCode: String, userId: String, partialFactorToken: String): Single<AuthResult>

    fun restorePassword(email: String): Completable

    fun sendPushMessage(userId: String): Single<PushId>

    fun getPushStatus(pushId: PushId): Single<PushStatus>
}
