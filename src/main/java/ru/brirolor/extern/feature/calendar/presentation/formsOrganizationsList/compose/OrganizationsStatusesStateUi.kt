package ru.brirolor.extern.feature.calendar.presentation.formsOrganizationsList.compose

import ru.brirolor.extern.common.shared.view.documentPicker.DocumentFlowPickerStateUi
import ru.brirolor.extern.feature.calendar.presentation.formsOrganizationsList.OrganizationStatusItems

/**
 * UI-модель состояния для экрана "Организация"
 *
 * @property organizationsUiList - список [OrganizationStatusItems]
 * @property documentFlowPickerStateUi - UI-модель выбора документооборота
 *
 */
data class OrganizationsStatusesStateUi(
    val organizationsUiList: List<OrganizationStatusItems>,
    val documentFlowPickerStateUi: DocumentFlowPickerStateUi,
    val isVisibleDocumentFlowsBottomSheet: Boolean
)
