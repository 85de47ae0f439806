/*
 * Turns the async filter effects that the reducer sends through the store into a result for the
 * screen listener, so the screen that opened this filter picker receives the chosen filter data.
 */
package ru.brirolor.extern.feature.filters.organization.domain.singleFilters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

import ru.brirolor.extern.common.shared.repository.model.SingleFiltersData
import ru.brirolor.extern.common.shared.store.screenListener.ScreenListenerEmitterAsyncHandler
import ru.brirolor.extern.feature.filters.organization.domain.singleFilters.store.SingleFiltersCoreStore
import ru.brirolor.extern.feature.filters.organization.screenListener.singleFilters.SingleFiltersResult

internal class DefaultSingleFiltersAsyncHandler(
    private val store: SingleFiltersCoreStore
) : ScreenListenerEmitterAsyncHandler<SingleFiltersData, SingleFiltersResult>(), SingleFiltersAsyncHandler {

    /**
     * Only SingleFiltersAsyncEffect values are kept from the store's effect stream; every other
     * core effect is ignored here.
     */
    override fun observeStoreEffects(): Flow<Unit> =
        store.observeCoreEffect()
            .filterIsInstance<SingleFiltersAsyncEffect>()
            .mapEffects { effect ->
                when (effect) {
                    is SingleFiltersAsyncEffect.ApplyDocumentFlowTypeFilter -> {
                        // The chosen data is wrapped unchanged.
                        val result = SingleFiltersResult(effect.singleFiltersData)
                        emitScreenListenerResult(result)
                    }
                }
            }

}
