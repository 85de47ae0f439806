/*
 * Turns OpenID provider responses and failures into auth entities. A failed auth call is checked
 * for a JSON error body reporting partial auth, which becomes a successful MultiFactorRequired
 * result. Every other failure is passed on as it was. Token responses become an empty OpenId
 * session, and push poll responses become PushStatus values.
 */
package ru.brirolor.auth.repository.mapper

import com.google.gson.Gson
import io.reactivex.Single
import ru.brirolor.auth.entity.AuthFactor
import ru.brirolor.auth.entity.AuthRequiredFactor
import ru.brirolor.auth.entity.AuthResult
import ru.brirolor.auth.entity.PushStatus
import ru.brirolor.auth.entity.SessionDetails
import ru.brirolor.auth.extensions.getHttpExceptionMessage
import ru.brirolor.auth.network.model.ApiOpenIdError
import ru.brirolor.auth.network.model.ApiOpenIdErrorStatus
import ru.brirolor.auth.network.model.ApiOpenIdFactor
import ru.brirolor.auth.network.model.ApiOpenIdPushStatus
import ru.brirolor.auth.network.model.ApiOpenIdPushStatusResult
import ru.brirolor.auth.network.model.ApiOpenIdResult

/** Класс для трансформации ошибок на разных стадиях аутентификации через OIDC IdP. */
internal class OpenIdMapper(private val gson: Gson) {

    fun mapAuthResultError(throwable: Throwable): Single<AuthResult> {
        // A missing body, a non-HTTP error and malformed JSON all yield null here, so the original
        // throwable is re-emitted below.
        val authError = try {
            val error = throwable.getHttpExceptionMessage()
            if (error.isNotEmpty()) {
                gson.fromJson(error, ApiOpenIdError::class.java)
            } else null
        } catch (error: Exception) {
            null
        }
        val authResult = when (authError?.errorStatus) {
            ApiOpenIdErrorStatus.PartialAuth -> {
                AuthResult.MultiFactorRequired(
                    partialFactorToken = authError.partialFactorToken!!,
                    requiredFactors = authError.requiredFactors.orEmpty()
                        .map { apiOpenIdFactor ->
                            val factor = when (apiOpenIdFactor.factor) {
                                ApiOpenIdFactor.Phone -> AuthFactor.Phone
                                ApiOpenIdFactor.Totp -> AuthFactor.Totp
                                null -> AuthFactor.Unknown
                            }
                            AuthRequiredFactor(
                                factor = factor,
                                identityValue = apiOpenIdFactor.identityValue.orEmpty()
                            )
                        }
                )
            }

            else -> null
        }
        // Only the multi-factor case is recovered. Every other error keeps its original throwable,
        // so callers can still inspect HTTP codes.
        return authResult?.let { Single.just<AuthResult>(it) } ?: Single.error(throwable)
    }

    /** The tokens were stored by the caller; an OpenId session carries none of its own. */
    fun mapSessionDetails(result: ApiOpenIdResult): SessionDetails = SessionDetails.OpenId()

    /** A confirmed push without a code fails the poll, as in the default flow. */
    fun mapPushStatus(result: ApiOpenIdPushStatusResult): PushStatus = when (result.status) {
        ApiOpenIdPushStatus.Refused -> PushStatus.Refused
        ApiOpenIdPushStatus.Confirmed -> PushStatus.Confirmed(result.totpCode!!)
        // A missing status counts as still waiting, so polling continues rather than failing.
        ApiOpenIdPushStatus.AwaitingConfirmation, null -> PushStatus.AwaitingConfirmation
    }
}
