/*
 * Actions that report the outcomes of DSS crypto session and batch decryption work back to the
 * store, plus a request to leave.
 */
package ru.brirolor.extern.store.dss

import ru.brirolor.extern.entity.BatchDecryptState
import ru.brirolor.extern.entity.DssCryptoSessionState
import ru.brirolor.extern.repository.model.CertificateInfo
import ru.brirolor.extern.repository.model.CryptoSessionNextStep
import ru.brirolor.extern.store.Action

sealed class DssAction : Action {
  /**
   * Pairs the session state with the certificate and next step, the same values GetCryptoSession
   * is issued with.
   */
  data class HandleDssCryptoSessionResult(
      val dssCryptoResult: DssCryptoSessionState,
      val certificateInfo: CertificateInfo,
      val nextStep: CryptoSessionNextStep
  ) : DssAction()

  data class HandleDecryptionStageResult(val dssCryptoStage: BatchDecryptState) : DssAction()

  object Exit : DssAction()
}
