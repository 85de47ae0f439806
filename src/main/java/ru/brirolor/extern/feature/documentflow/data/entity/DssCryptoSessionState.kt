/*
 * Parcelable session states for a DSS signing or decryption task. Each state is a data class, so
 * two states compare by value. Complete additionally carries the CertificateInfo. Error carries
 * only the Throwable.
 */
package ru.brirolor.extern.feature.documentflow.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.brirolor.extern.common.shared.repository.model.CertificateInfo
import ru.brirolor.extern.common.shared.repository.model.dssCrypto.DssApplicationType

/**
 * Стадия сессии DSS по задаче подписи или расшифровки. Каждая стадия, кроме ошибки, помнит
 * приложение DSS, в котором пользователь подтверждает операцию.
 */
sealed class DssCryptoSessionState : Parcelable {

    /**
     * Loading and Processing hold the same data and differ only by class, so code tells them apart
     * by type.
     */
    @Parcelize
    data class Loading(val dssApplicationType: DssApplicationType) : DssCryptoSessionState()

    @Parcelize
    data class Processing(val dssApplicationType: DssApplicationType) : DssCryptoSessionState()

    @Parcelize
    data class Complete(
        val dssApplicationType: DssApplicationType,
        val certificateInfo: CertificateInfo,
    ) : DssCryptoSessionState()

    /**
     * The one state without a DssApplicationType, so code reading the application type must handle
     * this case separately.
     */
    @Parcelize
    data class Error(val error: Throwable) : DssCryptoSessionState()

    @Parcelize
    data class Conflict(val dssApplicationType: DssApplicationType) : DssCryptoSessionState()

    @Parcelize
    data class Failure(val dssApplicationType: DssApplicationType) : DssCryptoSessionState()

    @Parcelize
    data class Timeout(val dssApplicationType: DssApplicationType) : DssCryptoSessionState()

    @Parcelize
    data class Canceled(val dssApplicationType: DssApplicationType) : DssCryptoSessionState()
}
