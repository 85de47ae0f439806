/*
 * Side effects the filter logic can request: observing the filters, or loading the document count
 * for a given FilterState.
 */
package ru.brirolor.extern.store.documentflowlist

import ru.brirolor.extern.common.shared.store.CoreEffect

sealed class DocumentFlowListFilterCoreEffect : CoreEffect {
    data object ObserveFilters : DocumentFlowListFilterCoreEffect()
    data class LoadDocumentsCount(val filterState: FilterState) : DocumentFlowListFilterCoreEffect()
}
