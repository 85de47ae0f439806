/*
 * Result of a certificate lookup: a Certificate, no certificates at all, or no decryption
 * certificate.
 */
package ru.brirolor.extern.presentation.documentflow

import ru.brirolor.extern.repository.model.Certificate

sealed class DocumentFlowCertificateState {
    data class Success(val value: Certificate) : DocumentFlowCertificateState()
    object NoCertificates : DocumentFlowCertificateState()
    object NoDecryptionCertificate : DocumentFlowCertificateState()
}
