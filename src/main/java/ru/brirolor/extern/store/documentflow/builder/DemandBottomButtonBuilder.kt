/*
 * Maps signing permission, encryption and certificate status to the state of a sign button.
 * Encryption is checked first, so an encrypted document yields RequireDecryption even when signing
 * is not allowed. Only when signing is allowed does the certificate status matter; otherwise the
 * result is Hidden. For example, isEncrypted false, isSignAllowed true and NoDssCertificates give
 * Disabled with NoSignDssCertificates and a visibility flag of true.
 */
package ru.brirolor.extern.store.documentflow.builder

import ru.brirolor.extern.repository.model.DemandButtonState.Checking
import ru.brirolor.extern.repository.model.DemandButtonState.Disabled
import ru.brirolor.extern.repository.model.DemandButtonState.DisabledReason
import ru.brirolor.extern.repository.model.DemandButtonState.Hidden
import ru.brirolor.extern.repository.model.DemandButtonState.RequireDecryption
import ru.brirolor.extern.repository.model.SignCertificatesStatus

internal object DemandBottomButtonBuilder {

    fun getSignCertificateButtonState(
        isSignAllowed: Boolean,
        isEncrypted: Boolean,
        status: SignCertificatesStatus,
    ) =
        when {
            isEncrypted -> {
                // isSignAllowed can be false here, so the visibility flag passes it through
                // instead of assuming true.
                RequireDecryption(shouldAlwaysVisibleWhenTcsIsEnabled = isSignAllowed)
            }
            isSignAllowed -> {
                // The when over status is exhaustive: Success gives Checking, and each other
                // listed status gives Disabled with its own reason.
                when (status) {
                    SignCertificatesStatus.Forbidden -> {
                        val disabledReason = DisabledReason.SignForbidden
                        // This branch runs only when isSignAllowed is true, so every Disabled
                        // built here has shouldAlwaysVisibleWhenTcsIsEnabled set to true.
                        Disabled(
                            reason = disabledReason,
                            shouldAlwaysVisibleWhenTcsIsEnabled = isSignAllowed
                        )
                    }
                    is SignCertificatesStatus.Success -> {
                        // Success is matched by type, so any data it carries is ignored and only
                        // the Checking state comes out.
                        Checking
                    }
                    SignCertificatesStatus.NoDssCertificates -> {
                        val disabledReason = DisabledReason.NoSignDssCertificates
                        Disabled(
                            reason = disabledReason,
                            shouldAlwaysVisibleWhenTcsIsEnabled = isSignAllowed
                        )
                    }
                    SignCertificatesStatus.NoSuitableCertificates -> {
                        val disabledReason = DisabledReason.NoSuitableSignCertificates
                        Disabled(
                            reason = disabledReason,
                            shouldAlwaysVisibleWhenTcsIsEnabled = isSignAllowed
                        )
                    }
                    SignCertificatesStatus.Unavailable -> {
                        val disabledReason = DisabledReason.SignUnavailable
                        Disabled(
                            reason = disabledReason,
                            shouldAlwaysVisibleWhenTcsIsEnabled = isSignAllowed
                        )
                    }
                }
            }
            else -> {
                Hidden
            }
        }

    /**
     * This nested enum is a separate type from ru.brirolor.extern.entity.BatchDecryptState, which
     * DocumentFlowState uses.
     */
    enum class BatchDecryptState {
        Decrypting,
        Encrypted,
        Decrypted
    }
}
