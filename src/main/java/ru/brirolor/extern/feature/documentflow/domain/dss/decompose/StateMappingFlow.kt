/*
 * Adapts the store's document-flow StateFlow into a flow of crypto screen states, with all mapping
 * done by MappingCollector.
 */
package ru.brirolor.extern.feature.documentflow.domain.dss.decompose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DocumentFlowState
import ru.brirolor.extern.feature.documentflow.presentation.dss.compose.DssCryptoScreenState

/**
 * Преобразует состояние документооборота в состояние экрана КСКП.
 */
internal class StateMappingFlow(
    private val source: StateFlow<DocumentFlowState>,
    private val component: DefaultDssCryptoComponent
) : Flow<DssCryptoScreenState> {

    /**
     * Each collect call creates a new MappingCollector, so the handled-error memory lasts only for
     * that collection. Because the source is a StateFlow, the collection runs until the caller is
     * cancelled.
     */
    override suspend fun collect(collector: FlowCollector<DssCryptoScreenState>) {
        source.collect(MappingCollector(collector, component))
    }

}
