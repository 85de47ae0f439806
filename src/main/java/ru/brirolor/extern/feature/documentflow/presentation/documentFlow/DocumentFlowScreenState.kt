/*
 * Holds one immutable snapshot of the document flow screen: list items, loading state, response
 * button and document picker with its visibility.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow

import ru.brirolor.extern.common.shared.view.documentPicker.DocumentFlowPickerStateUi
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.ItemState
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items.DocumentFlowResponseButtonState
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items.DocumentFlowScreenUiItems

data class DocumentFlowScreenState(
    val listUi: List<DocumentFlowScreenUiItems>,
    val itemState: ItemState,
    val buttonState: DocumentFlowResponseButtonState,
    val documentPickerState: DocumentFlowPickerStateUi,
    val isVisibleDocumentPickerState: Boolean,
) {
    /**
     * Derived on each read: false for any state other than Loading, otherwise the Loading state's
     * own isRefreshing flag, read through the smart cast.
     */
    val isRefreshing: Boolean
        get() = itemState is ItemState.Loading && itemState.isRefreshing
}
