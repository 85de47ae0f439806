/*
 * UI effects that ask the view to open a created-date filter dialog for the lower or upper bound.
 * Each carries the dialog's date info.
 */
package ru.brirolor.extern.store.documentflowlist

import ru.brirolor.extern.store.UiEffect

sealed class DocumentFlowListFilterUiEffect : UiEffect {
    data class ShowSetCreatedFromDateFilterDialog(val fromDate: DialogDateInfo) : DocumentFlowListFilterUiEffect()
    data class ShowSetCreatedToDateFilterDialog(val toDate: DialogDateInfo) : DocumentFlowListFilterUiEffect()
}
