/*
 * Turns the integer DISABLED_REASON_* codes of DemandButtonState into the matching DisabledReason
 * entry names. Any unknown code gives the text "null", not a null reference.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder.demandBottomButton

internal fun Int.toDisabledReasonString(): String = when (this) {
    DemandButtonState.DISABLED_REASON_NO_SIGN_DSS_CERTIFICATES -> "NoSignDssCertificates"
    DemandButtonState.DISABLED_REASON_NO_SUITABLE_SIGN_CERTIFICATES -> "NoSuitableSignCertificates"
    DemandButtonState.DISABLED_REASON_SIGN_UNAVAILABLE -> "SignUnavailable"
    DemandButtonState.DISABLED_REASON_SIGN_FORBIDDEN -> "SignForbidden"
    // Code 5 is named REQUIRE_DECRYPTION as a constant but maps to the DocumentFlowEncrypted name.
    DemandButtonState.DISABLED_REASON_REQUIRE_DECRYPTION -> "DocumentFlowEncrypted"
    DemandButtonState.DISABLED_REASON_NO_DECRYPTION_DSS_CERTIFICATES -> "NoDecryptionDssCertificates"
    else -> "null"
}
