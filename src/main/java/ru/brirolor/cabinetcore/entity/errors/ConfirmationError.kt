/*
 * Closed set of confirmation failures; the two objects are payload-free singletons, while
 * GeneralServerError wraps a NetworkGeneralErrorType.
 */
package ru.brirolor.cabinetcore.entity.errors

/**
 * Возможные ошибки при подтверждении.
 *
 */
sealed class ConfirmationError {
  object WrongSecret : ConfirmationError()
  object TooManyIncorrectAttempts : ConfirmationError()

  data class GeneralServerError(val generalNetworkError: NetworkGeneralErrorType) : ConfirmationError()
}
