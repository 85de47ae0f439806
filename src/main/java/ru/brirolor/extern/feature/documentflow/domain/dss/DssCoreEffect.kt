/*
 * Defines the DSS effects the core store emits; GetCryptoTask carries the document flow ID, the
 * chosen certificate and the operation type needed to start a crypto task.
 */
package ru.brirolor.extern.feature.documentflow.domain.dss

import ru.brirolor.extern.common.shared.repository.model.CertificateInfo
import ru.brirolor.extern.common.shared.store.CoreEffect
import ru.brirolor.extern.feature.documentflow.data.entity.CryptoOperationType

sealed class DssCoreEffect : CoreEffect {
    data class GetCryptoTask(
        val documentFlowId: String,
        val chosenCertificateInfo: CertificateInfo,
        val cryptoOperationType: CryptoOperationType
    ): DssCoreEffect()
}
