/*
 * Implements the filters component with fixed state and no behaviour. It fits where the interface
 * is needed but no interaction should change anything.
 */
package ru.brirolor.extern.store.documentflowlist.filters

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import ru.brirolor.extern.common.shared.repository.model.DocumentFlowFilterType
import ru.brirolor.extern.presentation.documentflowlist.filters.compose.stateUi.DocumentFlowFiltersStateUi

class EmptyDocumentFlowFiltersComponent(
    ui: DocumentFlowFiltersStateUi,
) : DocumentFlowFiltersComponent {

    /**
     * The flow is created from the given ui but exposed only as read-only StateFlow. Nothing here
     * updates it, so state always emits that same ui.
     */
    override val state: StateFlow<DocumentFlowFiltersStateUi> = MutableStateFlow(ui)

    /**
     * Every handler from here on returns Unit without side effects, so clicks, date picks, apply,
     * reset and back do nothing.
     */
    override fun onOrganisationsFilterClick() = Unit

    override fun onControlUnitFilterClick() = Unit

    override fun onDocumentTypesFilterClick() = Unit

    override fun onChipClick(selected: Boolean, sedoType: DocumentFlowFilterType.SedoType) = Unit

    override fun onMultiuserModeClick(enabled: Boolean) = Unit

    override fun onDateFromClick(dateMillis: Long) = Unit

    override fun onDateToClick(dateMillis: Long) = Unit

    override fun onDateFromCancelClick() = Unit

    override fun onDateToCancelClick() = Unit

    override fun onApplyButtonClick() = Unit

    override fun onResetClick() = Unit

    override fun onBackClick() = Unit
}
