/*
 * The states a demand's action button can be in: hidden, disabled with a reason, decryption and
 * checking, a ready check result, and sending the response.
 */
package ru.brirolor.extern.repository.model

sealed class DemandButtonState {
    object Hidden : DemandButtonState()
    data class Disabled(val disabledReason: DisabledReason, val isResponseRequired: Boolean) : DemandButtonState()
    data class RequireDecryption(val isResponseRequired: Boolean) : DemandButtonState()
    data class Decrypting(val isResponseRequired: Boolean) : DemandButtonState()
    object Checking : DemandButtonState()
    object CheckingError : DemandButtonState()
    data class ResponseReady(val checkDemandResult: CheckDemandResult) : DemandButtonState()
    data class SendingResponse(val checkDemandResultType: CheckDemandResultType) : DemandButtonState()

    /**
     * Why a Disabled button cannot act: missing or unsuitable signing certificates, signing
     * limits, an encrypted flow, or missing decryption certificates.
     */
    enum class DisabledReason {
        NoSignDssCertificates,
        NoSuitableSignCertificates,
        SignUnavailable,
        SignForbidden,
        DocumentFlowEncrypted,
        NoDecryptionDssCertificates
    }
}
