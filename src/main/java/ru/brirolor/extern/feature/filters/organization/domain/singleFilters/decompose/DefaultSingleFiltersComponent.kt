/*
 * Drives the single-filter screen by turning the store's state into screen state and user clicks
 * into store actions. During init it opens a coroutine scope from the context, registers the
 * default back handler with the navigation store, and starts a StateMappingFlow over the store's
 * state. StateMappingCollector then maps that state entry by entry. The resulting StateFlow starts
 * empty and is collected in that scope. Each click handler sends one SingleFiltersAction to the
 * same store, so every change goes through the store and comes back as a new state.
 */
package ru.brirolor.extern.feature.filters.organization.domain.singleFilters.decompose

import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent.Companion.asStateFlow
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext

import kotlinx.coroutines.flow.StateFlow

import ru.brirolor.extern.common.baseFeature.disposableScope.cancelableCoroutineScope
import ru.brirolor.extern.common.baseFeature.extensions.defaultBackHandler
import ru.brirolor.extern.common.shared.repository.model.ControlUnitFilterType
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowFilterType
import ru.brirolor.extern.feature.filters.organization.domain.singleFilters.SingleFiltersAction
import ru.brirolor.extern.feature.filters.organization.presentation.SingleFilterItemUi
import ru.brirolor.extern.feature.filters.organization.presentation.SingleFiltersScreenState

/**
 * Members of the component context, including backHandler used in init, are delegated to context.
 */
class DefaultSingleFiltersComponent(
    context: DefaultComponentContext,
    val dependencies: SingleFiltersDependencies
) : SingleFiltersComponent, ComponentContext by context {

    /**
     * Assigned once in init. It holds a state with no items and no title until the store's first
     * state has been mapped.
     */
    override val state: StateFlow<SingleFiltersScreenState>

    init {
        val scope = context.cancelableCoroutineScope()
        val navigationStore = dependencies.navigationStore

        // System back presses are wired here through defaultBackHandler with the navigation store.
        // onBackClick takes a different route and sends NavigateBack to the filters store.
        backHandler.defaultBackHandler(navigationStore = navigationStore)

        // Collection runs in the scope from cancelableCoroutineScope, so mapping stops when that
        // scope is cancelled.
        state = StateMappingFlow(
            flow = dependencies.store.observeState(),
            component = this,
        ).asStateFlow(
            scope.coroutineScope,
            SingleFiltersScreenState(
                singleFiltersItems = listOf(),
                toolbarTitleRes = null,
            )
        )
    }

    override fun onBackClick() {
        dependencies.store.proceed(SingleFiltersAction.NavigateBack)
    }

    override fun onItemClick(singleFilterItemUi: SingleFilterItemUi) {
        // The outer when picks the group by sealed subtype. Each inner when is an expression that
        // must cover every case of its group, so a new UI case will not compile until it is mapped
        // to a domain type here.
        when (singleFilterItemUi) {
            is SingleFilterItemUi.DocumentFlowControlUnitTypes -> {
                val action =
                    SingleFiltersAction.OnControlUnitTypeFilterClick(
                        controlUnitFilterType = when (singleFilterItemUi) {
                            SingleFilterItemUi.DocumentFlowControlUnitTypes.Fns -> ControlUnitFilterType.Fns
                            SingleFilterItemUi.DocumentFlowControlUnitTypes.Fss -> ControlUnitFilterType.Fss
                            SingleFilterItemUi.DocumentFlowControlUnitTypes.Pfr -> ControlUnitFilterType.Pfr
                            SingleFilterItemUi.DocumentFlowControlUnitTypes.Rosstat -> ControlUnitFilterType.Rosstat
                            SingleFilterItemUi.DocumentFlowControlUnitTypes.Sfr -> ControlUnitFilterType.Sfr
                            SingleFilterItemUi.DocumentFlowControlUnitTypes.All -> ControlUnitFilterType.All
                        }
                    )

                dependencies.store.proceed(action)
            }

            is SingleFilterItemUi.DocumentFlowTypeFilters -> {
                val action =
                    SingleFiltersAction.OnDocumentFlowTypeFilterClick(
                        documentFlowFilterType = when (singleFilterItemUi) {
                            SingleFilterItemUi.DocumentFlowTypeFilters.All -> DocumentFlowFilterType.All
                            SingleFilterItemUi.DocumentFlowTypeFilters.Application -> DocumentFlowFilterType.Application
                            SingleFilterItemUi.DocumentFlowTypeFilters.Demand -> DocumentFlowFilterType.Demand
                            SingleFilterItemUi.DocumentFlowTypeFilters.Letter -> DocumentFlowFilterType.Letter
                            SingleFilterItemUi.DocumentFlowTypeFilters.Reconciliation -> DocumentFlowFilterType.Reconciliation
                            SingleFilterItemUi.DocumentFlowTypeFilters.Report -> DocumentFlowFilterType.Report
                            // Unlike the other cases, Sedo is built here by a constructor call
                            // with no arguments. The collector marks the chosen entry by class, so
                            // the contents of this instance do not change which item shows as
                            // chosen.
                            SingleFilterItemUi.DocumentFlowTypeFilters.Sedo -> DocumentFlowFilterType.Sedo()
                            SingleFilterItemUi.DocumentFlowTypeFilters.Submission -> DocumentFlowFilterType.Submission
                        }
                    )

                dependencies.store.proceed(action)
            }
        }
    }

    override fun onResetButtonClick() {
        // The screen changes only after the store publishes its next state, which reaches this
        // component through state.
        dependencies.store.proceed(SingleFiltersAction.ResetFilter)
    }
}
