/*
 * Closed set of failures when toggling the second factor; only GeneralServerError carries data, a
 * NetworkGeneralErrorType.
 */
package ru.brirolor.cabinetcore.entity.errors

/**
 * Возможные ошибки при включении/отключении двфа.
 *
 */
sealed class ChangeSecondFactorStateError {
  object InvalidOwnershipPass : ChangeSecondFactorStateError()

  data class GeneralServerError(val generalNetworkError: NetworkGeneralErrorType) : ChangeSecondFactorStateError()
}
