/*
 * Picks one DemandButtonState for the demand's bottom button from three inputs: whether a response
 * is required, whether decryption is required, and the signing-certificate status. The when
 * branches are tested top to bottom, so the decryption flag outranks the response flag, and both
 * outrank the certificate status.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder.demandBottomButton

import ru.brirolor.extern.common.shared.repository.model.SignCertificatesStatus

object DemandBottomButtonBuilder {

    /** Сводное состояние расшифровки документов требования. */
    enum class BatchDecryptState {
        Decrypted,
        Decrypting,
        Encrypted,
    }

    /**
     * Получение состояния кнопки по статусу сертификатов подписи
     */
    @JvmStatic
    fun getSignCertificateButtonState(
        isResponseRequired: Boolean,
        isDecryptionRequired: Boolean,
        status: SignCertificatesStatus,
    ): DemandButtonState = when {
        // Decryption comes first, so an encrypted demand shows RequireDecryption even when no
        // response is needed or no certificates exist.
        isDecryptionRequired -> DemandButtonState.RequireDecryption(isResponseRequired = isResponseRequired)

        // Example: no decryption needed, isResponseRequired false and status Forbidden gives
        // Hidden, not Disabled, because this branch comes first.
        !isResponseRequired -> DemandButtonState.Hidden

        status == SignCertificatesStatus.NoDssCertificates -> DemandButtonState.Disabled(
            disabledReason = DemandButtonState.DisabledReason.NoSignDssCertificates,
            isResponseRequired = isResponseRequired,
        )

        status == SignCertificatesStatus.Forbidden -> DemandButtonState.Disabled(
            disabledReason = DemandButtonState.DisabledReason.SignForbidden,
            isResponseRequired = isResponseRequired,
        )

        status == SignCertificatesStatus.Unavailable -> DemandButtonState.Disabled(
            disabledReason = DemandButtonState.DisabledReason.SignUnavailable,
            isResponseRequired = isResponseRequired,
        )

        status == SignCertificatesStatus.NoSuitableCertificates -> DemandButtonState.Disabled(
            disabledReason = DemandButtonState.DisabledReason.NoSuitableSignCertificates,
            isResponseRequired = isResponseRequired,
        )

        // Success is matched by type, unlike the other statuses, and gives Checking. Any status
        // that none of these branches matches throws NoWhenBranchMatchedException.
        status is SignCertificatesStatus.Success -> DemandButtonState.Checking

        else -> throw NoWhenBranchMatchedException()
    }
}
