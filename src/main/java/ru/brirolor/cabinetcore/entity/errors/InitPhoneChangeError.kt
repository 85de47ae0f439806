/*
 * Closed set of failures when starting a phone-number change: six payload-free singletons plus
 * GeneralServerError holding a NetworkGeneralErrorType, so an exhaustive `when` needs seven
 * branches.
 */
package ru.brirolor.cabinetcore.entity.errors

/**
 * Возможные ошибки при инициализации смены номера телефона.
 *
 */
sealed class InitPhoneChangeError {
  object TooFast : InitPhoneChangeError()
  object PhoneNotUnique : InitPhoneChangeError()
  object WrongFormat : InitPhoneChangeError()
  object InvalidOwnershipPass : InitPhoneChangeError()
  object SamePhone : InitPhoneChangeError()
  object TooManyIncorrectAttempts : InitPhoneChangeError()

  data class GeneralServerError(
    val generalNetworkError: NetworkGeneralErrorType
  ) : InitPhoneChangeError()
}
