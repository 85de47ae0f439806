/*
 * Adapts the store's state flow so that each collection subscribes to it and passes every state
 * through StateMappingCollector before it reaches the caller.
 */
package ru.brirolor.extern.feature.filters.organization.domain.singleFilters.decompose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

import ru.brirolor.extern.feature.filters.organization.domain.singleFilters.SingleFiltersState
import ru.brirolor.extern.feature.filters.organization.presentation.SingleFiltersScreenState

/** Maps the store state flow to the screen state flow. */
internal class StateMappingFlow(
    private val flow: StateFlow<SingleFiltersState>,
    private val component: DefaultSingleFiltersComponent,
) : Flow<SingleFiltersScreenState> {

    /**
     * Each call opens a fresh subscription to the store flow. Because that flow is a StateFlow it
     * does not complete, so collection ends only when it is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<SingleFiltersScreenState>) {
        flow.collect(
            collector = StateMappingCollector(
                collector = collector,
                component = component,
            )
        )
    }
}
