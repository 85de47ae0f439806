package ru.brirolor.extern.feature.documentflow.domain.documentFlow.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.brirolor.extern.common.shared.repository.model.dssCrypto.DssApplicationType
import ru.brirolor.extern.feature.documentflow.data.entity.DssCryptoReferenceType

/**
 * State of dss digital signature section
 * @param showCancellationDialog flag for displaying cancellation dialog
 * @param references available references for document operations
 */
data class DssCryptoState(
    val showCancellationDialog: Boolean,
    val references: List<DssCryptoReference>,
    val dssApplicationType: DssApplicationType?
) {
    /**
     * Parcelable so the same reference objects can be kept in SavedState. DssCryptoState itself is
     * not Parcelable, so a field added there also needs a matching field in SavedState.
     */
    @Parcelize
    data class DssCryptoReference(val isExpanded: Boolean, val type: DssCryptoReferenceType) : Parcelable

    /**
     * Parcelable copy of the state for saving and restoring
     */
    @Parcelize
    data class SavedState(
        val showCancellationDialog: Boolean,
        val references: List<DssCryptoReference>,
        val dssApplicationType: DssApplicationType?
    ) : Parcelable
}
