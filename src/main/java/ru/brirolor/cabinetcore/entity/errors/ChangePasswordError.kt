/*
 * Closed set of password-change failures; a `when` over it is checked for exhaustiveness, so a new
 * case must be handled by every such `when`.
 */
package ru.brirolor.cabinetcore.entity.errors

/**
 * Возможные ошибки при смене пароля.
 *
 */
sealed class ChangePasswordError {
  object WeakPassword : ChangePasswordError()
  object SamePassword : ChangePasswordError()
  object InvalidOwnershipPass : ChangePasswordError()
  object WrongFormat : ChangePasswordError()

  data class GeneralServerError(
    val generalNetworkError: NetworkGeneralErrorType
  ) : ChangePasswordError()
}
