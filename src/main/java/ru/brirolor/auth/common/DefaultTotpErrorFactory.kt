/*
 * Maps a failed token request to a TotpError by parsing the HTTP error body as an ApiTotpError
 * with Gson and switching on its status. An empty body, or one whose parsing throws (the exception
 * is logged), becomes TotpError.Unknown. Every result wraps the original exception.
 */
package ru.brirolor.auth.common

import com.google.gson.Gson
import ru.brirolor.auth.extensions.getHttpExceptionMessage
import ru.brirolor.auth.config.AuthLogger
import ru.brirolor.auth.entity.TotpError
import ru.brirolor.auth.network.model.ApiTotpError
import ru.brirolor.auth.network.model.ApiTotpErrorStatus

/**
 * Фабрика для преобразования [Throwable] в ошибку при работе для получения токенов
 * с помощью кода из push-уведомления или пароля.
 */
internal class DefaultTotpErrorFactory(
    private val gson: Gson,
    private val logger: AuthLogger
) : TotpErrorFactory() {

    override fun fromException(exception: Throwable): TotpError {
        val message = exception.getHttpExceptionMessage()
        // An empty message skips Gson entirely and goes straight to the Unknown branch.
        val error: ApiTotpError? = if (message.length != 0) {
            try {
                gson.fromJson(message, ApiTotpError::class.java)
            } catch (parseException: Exception) {
                logger?.error(parseException)
                null
            }
        } else {
            null
        }
        // With no else branch this when is exhaustive over the status enum plus null, so a new
        // ApiTotpErrorStatus value needs a branch here; a parsed body with no status also maps to
        // Unknown.
        return when (error?.errorStatus) {
            null -> TotpError.Unknown(exception)
            ApiTotpErrorStatus.UserNotSubscribed -> TotpError.UserNotSubscribed(exception)
            ApiTotpErrorStatus.PushAlreadySent -> TotpError.PushAlreadySent(exception)
            ApiTotpErrorStatus.IncorrectTotpCode -> TotpError.IncorrectTotpCode(exception)
            ApiTotpErrorStatus.TooManyIncorrectAttempts -> {
                // banEndedAt is null when the body has no credentialGuardInfo.
                val banEndedAt = error.credentialGuardInfo?.banEndedAt
                TotpError.TooManyIncorrectAttempts(
                    exception,
                    banEndedAt
                )
            }
        }
    }
}
