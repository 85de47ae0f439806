/*
 * Closed set of failures for continuing a phone-number change; the singleton objects match with
 * `is` or `==`, and only GeneralServerError carries a NetworkGeneralErrorType.
 */
package ru.brirolor.cabinetcore.entity.errors

/**
 * Возможные ошибки при продолжении смены номер телефона.
 *
 */
sealed class ContinuePhoneChangeError {
  object WrongFormat : ContinuePhoneChangeError()
  object TooManyIncorrectAttempts : ContinuePhoneChangeError()
  object InvalidOwnershipPass : ContinuePhoneChangeError()
  object WrongCode : ContinuePhoneChangeError()

  data class GeneralServerError(
    val generalNetworkError: NetworkGeneralErrorType
  ) : ContinuePhoneChangeError()
}
