/*
 * Declares the contract of the document flow filters screen. It exposes the filter UI state as a
 * StateFlow, plus callbacks for opening the sub-filters, toggling chips and multiuser mode,
 * setting or clearing the date bounds, and applying, resetting or leaving.
 */
package ru.brirolor.extern.store.documentflowlist.filters

import kotlinx.coroutines.flow.StateFlow

import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowFilterType
import ru.brirolor.extern.presentation.documentflowlist.filters.compose.stateUi.DocumentFlowFiltersStateUi

interface DocumentFlowFiltersComponent : BaseScreenComponent {

    val state: StateFlow<DocumentFlowFiltersStateUi>

    fun onOrganisationsFilterClick(): Unit
    fun onControlUnitFilterClick(): Unit
    fun onDocumentTypesFilterClick(): Unit
    /**
     * Receives the chip's selected flag together with the SedoType that the chip stands for.
     */
    fun onChipClick(selected: Boolean, sedoType: DocumentFlowFilterType.SedoType): Unit
    fun onMultiuserModeClick(enabled: Boolean): Unit
    fun onDateFromClick(dateMillis: Long): Unit
    fun onDateToClick(dateMillis: Long): Unit
    fun onDateFromCancelClick(): Unit
    fun onDateToCancelClick(): Unit
    fun onApplyButtonClick(): Unit
    fun onResetClick(): Unit
    fun onBackClick(): Unit
}
