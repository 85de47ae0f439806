package ru.brirolor.cabinetcore.entity.errors

/**
 * Возможные ошибки при изменении информации о пользователе.
 *
 */
sealed class ChangeUserInfoError {
    object WrongFormat : ChangeUserInfoError()

    /**
     * Only this case carries data, so handlers must unpack generalNetworkError.
     */
    data class GeneralServerError(val generalNetworkError: NetworkGeneralErrorType) : ChangeUserInfoError()
}
