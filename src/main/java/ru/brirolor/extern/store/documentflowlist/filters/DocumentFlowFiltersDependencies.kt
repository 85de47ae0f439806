/*
 * Groups the store, the filter async handler and the UI builder that the filters component is
 * constructed from.
 */
package ru.brirolor.extern.store.documentflowlist.filters

import ru.brirolor.extern.presentation.documentflowlist.filters.compose.builder.DocumentFlowFiltersUiBuilder
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListFilterAsyncHandler
import ru.brirolor.extern.store.global.GlobalStore

class DocumentFlowFiltersDependencies(
    val store: GlobalStore,
    val filterAsyncHandler: DocumentFlowListFilterAsyncHandler,
    val documentFlowFiltersUiBuilder: DocumentFlowFiltersUiBuilder,
)
