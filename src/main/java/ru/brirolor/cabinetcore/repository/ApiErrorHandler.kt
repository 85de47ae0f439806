/*
 * Converts Ktor ClientRequestException failures from account operations (password, second factor,
 * user info, confirmation, login and phone changes) into domain error objects. Each operation
 * handler first calls getStatusToCode, which pairs the HTTP status with the error code decoded
 * from the body into an ErrorDetail. It then matches that pair by equality against the fixed
 * constants in the companion object. A match gives the operation's specific error. Anything else
 * goes to handleNetworkGeneralException, which looks only at the status, and the result is wrapped
 * in that operation's GeneralServerError. The only shared state is the injected Json used to
 * decode error bodies.
 */
package ru.brirolor.cabinetcore.repository

import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.Json
import ru.brirolor.cabinetcore.entity.errors.ChangePasswordError
import ru.brirolor.cabinetcore.entity.errors.ChangeSecondFactorStateError
import ru.brirolor.cabinetcore.entity.errors.ChangeUserInfoError
import ru.brirolor.cabinetcore.entity.errors.ConfirmationError
import ru.brirolor.cabinetcore.entity.errors.ContinueLoginChangeError
import ru.brirolor.cabinetcore.entity.errors.ContinuePhoneChangeError
import ru.brirolor.cabinetcore.entity.errors.InitConfirmationError
import ru.brirolor.cabinetcore.entity.errors.InitLoginChangeError
import ru.brirolor.cabinetcore.entity.errors.InitPhoneChangeError
import ru.brirolor.cabinetcore.entity.errors.NetworkGeneralErrorType
import ru.brirolor.cabinetcore.network.model.ApiErrorResponse

/**
 * Обработчик ошибок с API.
 * Конвертирует ошибки сети в синонимичные доменные объекты ошибок.
 */
internal class ApiErrorHandler(
    private val json: Json
) {

    /**
     * Общая обработка исключений Ktor для сетевых операций.
     *
     * @param  exception Исключение, полученное от Ktor.
     * @return Доменная ошибка, описывающая проблему.
     */
    fun handleNetworkGeneralException(exception: ClientRequestException): NetworkGeneralErrorType {
        // Only the status is used here, and the body is not read. The five listed statuses (500 to
        // 504) become ServerInternalError and 401 becomes Unauthorized. Every other status becomes
        // Unknown, for example 404, or a 403 whose code the calling handler has no branch for.
        val status = exception.response.status
        return if (listOf(
                HttpStatusCode.InternalServerError,
                HttpStatusCode.NotImplemented,
                HttpStatusCode.BadGateway,
                HttpStatusCode.ServiceUnavailable,
                HttpStatusCode.GatewayTimeout
            ).contains(status)
        ) {
            NetworkGeneralErrorType.ServerInternalError
        } else if (status == HttpStatusCode.Unauthorized) {
            NetworkGeneralErrorType.Unauthorized
        } else {
            NetworkGeneralErrorType.Unknown
        }
    }

    /**
     * Получение статуса и кода ошибки для вызывающей операции.
     *
     * @param exception Исключение клиента, полученное от Ktor.
     *
     * @return [ErrorDetail] , который содержит status code и error code.
     */
    suspend fun getStatusToCode(exception: ClientRequestException): ErrorDetail {
        // bodyAsText is a suspending read of the response body, which is why this method and every
        // handler that calls it are suspend functions.
        val response = exception.response.bodyAsText()
        val status = exception.response.status
        // If the body is not JSON of the ApiErrorResponse shape, or the error field is absent,
        // the code becomes null.
        val error = try {
            // In kotlinx.serialization, SerializationException is a subclass of
            // IllegalArgumentException. The catch below therefore covers malformed JSON and bodies
            // that do not fit ApiErrorResponse, while other exception types still propagate to the
            // caller.
            json.decodeFromString<ApiErrorResponse>(response).error
        } catch (e: IllegalArgumentException) {
            null
        }
        // Handlers compare the whole ErrorDetail, so status and code must both match a constant.
        // For example, code "WrongSecret" sent with 400 matches nothing, because WRONG_SECRET
        // expects 403. A null code never equals any constant and always reaches the else branch.
        return ErrorDetail(status, error?.code)
    }

    /**
     * Обработка ошибок изменения пароля.
     *
     * @param exception Исключение Ktor.
     * @return [ChangePasswordError] Доменная ошибка.
     */
    suspend fun handleChangePasswordException(exception: ClientRequestException): ChangePasswordError {
        val errorDetail = getStatusToCode(exception)
        // The when uses data-class equality. Both 400 IncorrectRequest and 400 ValidationError
        // collapse into WrongFormat.
        return when (errorDetail) {
            INCORRECT_REQUEST, VALIDATION_ERROR -> {
                ChangePasswordError.WrongFormat
            }
            WEAK_PASSWORD -> {
                ChangePasswordError.WeakPassword
            }
            SAME_PASSWORD -> {
                ChangePasswordError.SamePassword
            }
            INVALID_OWNERSHIP_PASS -> {
                ChangePasswordError.InvalidOwnershipPass
            }
            else -> {
                // The fallback reclassifies the same exception by status alone. For example, 403
                // TooFast here gives GeneralServerError(Unknown) and 503 gives
                // GeneralServerError(ServerInternalError).
                val generalErrorType = handleNetworkGeneralException(exception)
                ChangePasswordError.GeneralServerError(generalErrorType)
            }
        }
    }

    /**
     * Обработка исключения изменения состояния 2FA.
     *
     * @param exception Исключение Ktor.
     * @return [ChangeSecondFactorStateError] Доменная ошибка.
     */
    suspend fun handleChangeSecondFactorStateException(
        exception: ClientRequestException
    ): ChangeSecondFactorStateError {
        val errorDetail = getStatusToCode(exception)
        // Only 403 InvalidOwnershipPass has a specific mapping. Every other pair, including 400
        // ValidationError, falls through to the status-only classification.
        return when (errorDetail) {
            INVALID_OWNERSHIP_PASS -> {
                ChangeSecondFactorStateError.InvalidOwnershipPass
            }
            else -> {
                val generalErrorType = handleNetworkGeneralException(exception)
                ChangeSecondFactorStateError.GeneralServerError(generalErrorType)
            }
        }
    }

    /**
     * Обработка исключения изменения информации о пользователе.
     *
     * @param exception Исключение Ktor.
     * @return [ChangeUserInfoError] Доменная ошибка.
     */
    suspend fun handleChangeUserInfoResponseException(exception: ClientRequestException): ChangeUserInfoError {
        val errorDetail = getStatusToCode(exception)
        return when (errorDetail) {
            // Unlike the password handler, this one has no password-specific branches, so 400
            // WeakPassword here becomes GeneralServerError(Unknown).
            VALIDATION_ERROR, INCORRECT_REQUEST -> {
                ChangeUserInfoError.WrongFormat
            }
            else -> {
                val generalErrorType = handleNetworkGeneralException(exception)
                ChangeUserInfoError.GeneralServerError(generalErrorType)
            }
        }
    }

    /**
     * Maps failures of a confirmation step. Note that 400 IncorrectRequest is reported as
     * WrongSecret rather than as a format error.
     */
    suspend fun handleConfirmationException(
        exception: ClientRequestException
    ): ConfirmationError {
        val errorDetail = getStatusToCode(exception)
        return when (errorDetail) {
            // Both a 400 IncorrectRequest and a 403 WrongSecret produce
            // ConfirmationError.WrongSecret.
            INCORRECT_REQUEST, WRONG_SECRET -> {
                ConfirmationError.WrongSecret
            }
            TOO_MANY_INCORRECT_ATTEMPTS -> {
                ConfirmationError.TooManyIncorrectAttempts
            }
            else -> {
                val generalErrorType = handleNetworkGeneralException(exception)
                ConfirmationError.GeneralServerError(generalErrorType)
            }
        }
    }

    /**
     * Maps failures of the second step of a login change. The server's WrongSecret code is exposed
     * as WrongCode.
     */
    suspend fun handleContinueChangeLoginResponseException(
        exception: ClientRequestException
    ): ContinueLoginChangeError {
        val errorDetail = getStatusToCode(exception)
        return when (errorDetail) {
            // Only 403 WrongSecret matches this branch; the same code under any other status falls
            // to the general branch.
            WRONG_SECRET -> {
                ContinueLoginChangeError.WrongCode
            }
            INCORRECT_REQUEST, VALIDATION_ERROR -> {
                ContinueLoginChangeError.WrongFormat
            }
            TOO_MANY_INCORRECT_ATTEMPTS -> {
                ContinueLoginChangeError.TooManyIncorrectAttempts
            }
            INVALID_OWNERSHIP_PASS -> {
                ContinueLoginChangeError.InvalidOwnershipPass
            }
            else -> {
                val generalErrorType = handleNetworkGeneralException(exception)
                ContinueLoginChangeError.GeneralServerError(generalErrorType)
            }
        }
    }

    /**
     * Maps the phone counterpart of the login continuation and applies the same code-to-error
     * mapping. Branch order does not matter, because the constants are all distinct pairs.
     */
    suspend fun handleContinueChangePhoneResponseException(
        exception: ClientRequestException
    ): ContinuePhoneChangeError {
        val errorDetail = getStatusToCode(exception)
        return when (errorDetail) {
            WRONG_SECRET -> {
                ContinuePhoneChangeError.WrongCode
            }
             TOO_MANY_INCORRECT_ATTEMPTS -> {
                ContinuePhoneChangeError.TooManyIncorrectAttempts
            }
            INCORRECT_REQUEST, VALIDATION_ERROR -> {
                ContinuePhoneChangeError.WrongFormat
            }
            INVALID_OWNERSHIP_PASS -> {
                ContinuePhoneChangeError.InvalidOwnershipPass
            }
            else -> {
                val generalErrorType = handleNetworkGeneralException(exception)
                ContinuePhoneChangeError.GeneralServerError(generalErrorType)
            }
        }
    }

    /**
     * Maps failures when a login change starts, adding rate limiting (TooFast), conflict
     * (LoginNotUniq) and unchanged-value (SameLogin) cases.
     */
    suspend fun handleInitChangeLoginResponseException(
        exception: ClientRequestException
    ): InitLoginChangeError {
        val errorDetail = getStatusToCode(exception)
        return when (errorDetail) {
            TOO_FAST -> {
                InitLoginChangeError.TooFast
            }
            // The code string is compared exactly and case-sensitively, so only 409 with
            // "LoginNotUniq" matches.
            LOGIN_NOT_UNIQUE -> {
                InitLoginChangeError.LoginNotUnique
            }
            INCORRECT_REQUEST, VALIDATION_ERROR -> {
                InitLoginChangeError.WrongFormat
            }
            INVALID_OWNERSHIP_PASS -> {
                InitLoginChangeError.InvalidOwnershipPass
            }
            SAME_LOGIN -> {
                InitLoginChangeError.SameLogin
            }
            else -> {
                val generalErrorType = handleNetworkGeneralException(exception)
                InitLoginChangeError.GeneralServerError(generalErrorType)
            }
        }
    }

    /**
     * Maps failures when a phone change starts, mirroring the login-change start handler with
     * phone-specific conflict and same-value cases.
     */
    suspend fun handleInitChangePhoneResponseException(
        exception: ClientRequestException
    ): InitPhoneChangeError {
        val errorDetail = getStatusToCode(exception)
        return when (errorDetail) {
            TOO_FAST -> {
                InitPhoneChangeError.TooFast
            }
            // Requires status 409 together with the exact code "PhoneNotUniq".
            PHONE_NOT_UNIQUE -> {
                InitPhoneChangeError.PhoneNotUnique
            }
            INCORRECT_REQUEST, VALIDATION_ERROR -> {
                InitPhoneChangeError.WrongFormat
            }
            INVALID_OWNERSHIP_PASS -> {
                InitPhoneChangeError.InvalidOwnershipPass
            }
            SAME_PHONE -> {
                InitPhoneChangeError.SamePhone
            }
            else -> {
                val generalErrorType = handleNetworkGeneralException(exception)
                InitPhoneChangeError.GeneralServerError(generalErrorType)
            }
        }

    }

    /**
     * Maps failures when a confirmation is requested; rate limiting and attempt limits each have
     * their own branch.
     */
    suspend fun handleInitConfirmationException(
        exception: ClientRequestException
    ): InitConfirmationError {
        val errorDetail = getStatusToCode(exception)
        return  when (errorDetail) {
            TOO_FAST -> {
                InitConfirmationError.TooFast
            }
            TOO_MANY_INCORRECT_ATTEMPTS -> {
                InitConfirmationError.TooManyIncorrectAttempts
            }
            // Only ValidationError maps to WrongFormat here. A 400 IncorrectRequest falls to the
            // general branch and, since 400 is not a server status, becomes
            // GeneralServerError(Unknown).
            VALIDATION_ERROR -> {
                InitConfirmationError.WrongFormat
            }
            else -> {
                val generalErrorType = handleNetworkGeneralException(exception)
                InitConfirmationError.GeneralServerError(generalErrorType)
            }
        }
    }
    /**
     * Each constant fixes a status-and-code pair. Several codes share a status (for example 403
     * for WrongSecret, TooManyIncorrectAttempts, InvalidOwnershipPass and TooFast), so the code
     * string is what tells them apart.
     */
    private companion object {
        val WRONG_SECRET = ErrorDetail(HttpStatusCode.Forbidden, "WrongSecret")
        val TOO_MANY_INCORRECT_ATTEMPTS =
            ErrorDetail(HttpStatusCode.Forbidden, "TooManyIncorrectAttempts")
        val VALIDATION_ERROR = ErrorDetail(HttpStatusCode.BadRequest, "ValidationError")
        val INCORRECT_REQUEST = ErrorDetail(HttpStatusCode.BadRequest, "IncorrectRequest")
        val INVALID_OWNERSHIP_PASS =
            ErrorDetail(HttpStatusCode.Forbidden, "InvalidOwnershipPass")
        val TOO_FAST = ErrorDetail(HttpStatusCode.Forbidden, "TooFast")
        val PHONE_NOT_UNIQUE = ErrorDetail(HttpStatusCode.Conflict, "PhoneNotUniq")
        val LOGIN_NOT_UNIQUE = ErrorDetail(HttpStatusCode.Conflict, "LoginNotUniq")
        val WEAK_PASSWORD = ErrorDetail(HttpStatusCode.BadRequest, "WeakPassword")
        val SAME_PASSWORD = ErrorDetail(HttpStatusCode.BadRequest, "SamePassword")
        val SAME_LOGIN = ErrorDetail(HttpStatusCode.BadRequest, "SameLogin")
        val SAME_PHONE = ErrorDetail(HttpStatusCode.BadRequest, "SamePhone")
    }
    /**
     * Pairs an HTTP status with an optional server error code. The generated equals over both
     * fields is what the handlers' when branches rely on. errorCode is null whenever the body
     * could not be decoded or had no error.
     */
    internal data class ErrorDetail(
        val statusCode: HttpStatusCode?,
        val errorCode: String?
    )
}
