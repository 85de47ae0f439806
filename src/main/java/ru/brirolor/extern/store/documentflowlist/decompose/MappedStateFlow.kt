/*
 * Adapts the global state stream into a stream of list screen states.
 */
package ru.brirolor.extern.store.documentflowlist.decompose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

import ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListScreenState
import ru.brirolor.extern.store.global.GlobalState

internal class MappedStateFlow(
    private val flow: StateFlow<GlobalState>,
    val component: DefaultDocumentFlowListComponent,
) : Flow<DocumentFlowListScreenState> {
    /**
     * Each collection subscribes to the upstream StateFlow and forwards through a
     * DocumentFlowListScreenCollector bound to the component. Because StateFlow collection never
     * completes, this suspends until it is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<DocumentFlowListScreenState>) {
        flow.collect(
            DocumentFlowListScreenCollector(
                downstream = collector,
                component = component,
            )
        )
    }
}
