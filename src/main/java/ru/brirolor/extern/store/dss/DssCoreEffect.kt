/*
 * Core effects requested by the DSS store. One obtains a crypto session for an account using a
 * chosen certificate and next step. The other decrypts a list of documents from one document flow
 * under a given session id.
 */
package ru.brirolor.extern.store.dss

import ru.brirolor.extern.repository.model.CertificateInfo
import ru.brirolor.extern.repository.model.CryptoSessionNextStep
import ru.brirolor.extern.store.CoreEffect

sealed class DssCoreEffect : CoreEffect {
  data class GetCryptoSession(
      val accountId: String,
      val chosenCertificateInfo: CertificateInfo,
      val nextStep: CryptoSessionNextStep
  ) : DssCoreEffect()

  data class DecryptDocuments(
      val sessionId: String,
      val accountId: String,
      val documentFlowId: String,
      val certificateInfo: CertificateInfo,
      val documentIds: List<String>,
  ) : DssCoreEffect()
}
