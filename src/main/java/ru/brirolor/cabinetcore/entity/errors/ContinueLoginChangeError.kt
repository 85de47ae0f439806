/*
 * Closed set of failures for continuing a login change: four payload-free singletons and
 * GeneralServerError wrapping a NetworkGeneralErrorType, so a `when` needs five branches for these
 * cases.
 */
package ru.brirolor.cabinetcore.entity.errors

/**
 * Возможные ошибки при продолжении смены логина.
 *
 */
sealed class ContinueLoginChangeError {
  object WrongCode : ContinueLoginChangeError()
  object TooManyIncorrectAttempts : ContinueLoginChangeError()
  object InvalidOwnershipPass : ContinueLoginChangeError()
  object WrongFormat : ContinueLoginChangeError()

  data class GeneralServerError(
    val generalNetworkError: NetworkGeneralErrorType
  ) : ContinueLoginChangeError()
}
