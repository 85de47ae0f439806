package ru.brirolor.extern.feature.documentflow.presentation.dss.compose

import androidx.annotation.StringRes
import ru.brirolor.extern.common.shared.repository.model.dssCrypto.DssApplicationType
import ru.brirolor.extern.feature.documentflow.presentation.dss.DssCryptoReferenceItemUi

/**
 * Every text resource id is nullable, so a state may leave its title, description or either action
 * unset.
 */
internal data class DssCryptoScreenState(
    @StringRes val titleRes: Int?,
    @StringRes val descriptionRes: Int?,
    @StringRes val actionPrimaryRes: Int?,
    @StringRes val actionSecondaryRes: Int?,
    val showCancellationDialog: Boolean,
    val references: List<DssCryptoReferenceItemUi>,
    val isLoading: Boolean,
    val isProcessing: Boolean,
    val type: DssApplicationType,
)
