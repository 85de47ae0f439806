/*
 * Closed set of failures when starting a confirmation; an exhaustive `when` covers the three
 * singletons declared here and GeneralServerError.
 */
package ru.brirolor.cabinetcore.entity.errors

/**
 * Возможные ошибки при инициализации подтверждения.
 *
 */
sealed class InitConfirmationError {
  object WrongFormat : InitConfirmationError()
  object TooFast : InitConfirmationError()
  object TooManyIncorrectAttempts : InitConfirmationError()

  data class GeneralServerError(val generalNetworkError: NetworkGeneralErrorType) : InitConfirmationError()
}
