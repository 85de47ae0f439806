/*
 * Maps a failed token request to a TotpError by parsing the HTTP error body as an ApiOpenIdError
 * with Gson and translating its status. An empty body, or one whose parsing throws (the exception
 * is logged), yields Unknown. Every result wraps the original exception.
 */
package ru.brirolor.auth.common

import com.google.gson.Gson
import ru.brirolor.auth.extensions.getHttpExceptionMessage
import ru.brirolor.auth.config.AuthLogger
import ru.brirolor.auth.entity.TotpError
import ru.brirolor.auth.network.model.ApiOpenIdError
import ru.brirolor.auth.network.model.ApiOpenIdErrorStatus

/**
 * Фабрика для преобразования [Throwable] в ошибку при работе для получения токенов
 * с помощью кода из push-уведомления или пароля.
 */
internal class OpenIdTotpErrorFactory(
    private val gson: Gson,
    private val logger: AuthLogger
) : TotpErrorFactory() {

    override fun fromException(exception: Throwable): TotpError {
        val message = exception.getHttpExceptionMessage()
        // An empty message skips Gson and ends in the else branch as Unknown.
        val error: ApiOpenIdError? = if (message.length != 0) {
            try {
                gson.fromJson(message, ApiOpenIdError::class.java)
            } catch (parseException: Exception) {
                logger?.error(parseException)
                null
            }
        } else {
            null
        }
        // The else branch catches null and any status not listed, so a new ApiOpenIdErrorStatus
        // value falls back to Unknown without a change here; WrongCode is reported as
        // IncorrectTotpCode.
        return when (error?.errorStatus) {
            ApiOpenIdErrorStatus.UserNotSubscribed -> TotpError.UserNotSubscribed(exception)
            ApiOpenIdErrorStatus.PushAlreadySent -> TotpError.PushAlreadySent(exception)
            ApiOpenIdErrorStatus.WrongCode -> TotpError.IncorrectTotpCode(exception)
            ApiOpenIdErrorStatus.TooManyIncorrectAttempts -> {
                // banEndedAt is null when the body has no credentialGuardInfo.
                val banEndedAt = error.credentialGuardInfo?.banEndedAt
                TotpError.TooManyIncorrectAttempts(
                    exception,
                    banEndedAt
                )
            }
            else -> TotpError.Unknown(exception)
        }
    }
}
