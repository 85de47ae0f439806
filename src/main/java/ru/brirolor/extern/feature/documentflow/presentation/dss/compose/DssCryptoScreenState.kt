/*
 * Immutable UI state for the DSS crypto screen: optional string resource ids for the texts and two
 * actions, flags for the cancellation dialog, loading and processing, and a list of references.
 */
package ru.brirolor.extern.feature.documentflow.presentation.dss.compose

import androidx.annotation.StringRes
import ru.brirolor.extern.common.shared.repository.model.dssCrypto.DssApplicationType
import ru.brirolor.extern.feature.documentflow.presentation.dss.DssCryptoReferenceItemUi

/**
 * Only type has no default, so every instance must be created with an explicit DssApplicationType.
 */
data class DssCryptoScreenState(
    @StringRes val titleRes: Int? = null,
    @StringRes val descriptionRes: Int? = null,
    @StringRes val actionPrimaryRes: Int? = null,
    @StringRes val actionSecondaryRes: Int? = null,
    val showCancellationDialog: Boolean = false,
    val references: List<DssCryptoReferenceItemUi> = emptyList(),
    val isLoading: Boolean = false,
    val isProcessing: Boolean = false,
    val type: DssApplicationType,
)
