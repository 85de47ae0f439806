/*
 * Closed set of failures when starting a login change: seven payload-free singletons and one
 * GeneralServerError wrapping a NetworkGeneralErrorType, so a `when` needs eight branches for
 * these cases.
 */
package ru.brirolor.cabinetcore.entity.errors

/**
 * Возможные ошибки при инициализации смены логина.
 *
 */
sealed class InitLoginChangeError {
  object TooFast : InitLoginChangeError()
  object LoginNotUnique : InitLoginChangeError()
  object InvalidOwnershipPass : InitLoginChangeError()
  object TooManyIncorrectAttempts : InitLoginChangeError()
  object SameLogin : InitLoginChangeError()
  object WrongFormat : InitLoginChangeError()
  object KonturEmailImpossible : InitLoginChangeError()

  data class GeneralServerError(
    val generalNetworkError: NetworkGeneralErrorType
  ) : InitLoginChangeError()
}
