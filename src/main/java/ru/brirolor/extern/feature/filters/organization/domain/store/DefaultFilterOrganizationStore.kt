/*
 * Builds the organization-filter store by wrapping a DefaultCoroutineStore and forwarding every
 * store call to it. The reducer, analytics effects and navigation effects go to that delegate. Two
 * StateKeeper extensions give the delegate a starting state and a way to save the live state. The
 * saver and the restorer share one key, the state class name, so what the saver wrote is what the
 * restorer consumes. With nothing to consume, the default state is used, and only the id lists and
 * the search query survive the round trip.
 */
package ru.brirolor.extern.feature.filters.organization.domain.store

import com.arkivanov.essenty.statekeeper.StateKeeper

import kotlinx.coroutines.flow.StateFlow

import ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore
import ru.brirolor.extern.common.baseFeature.extensions.consume
import ru.brirolor.extern.common.baseFeature.extensions.safeRegister
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore
import ru.brirolor.extern.common.shared.store.coroutines.CoroutineCoreStore
import ru.brirolor.extern.common.shared.store.coroutines.CoroutineStatefulStore
import ru.brirolor.extern.common.shared.store.coroutines.DefaultCoroutineStore
import ru.brirolor.extern.common.shared.store.pagination.PaginationLoadingState
import ru.brirolor.extern.common.shared.store.pagination.PaginationLoadingType
import ru.brirolor.extern.common.shared.store.pagination.PaginationState
import ru.brirolor.extern.feature.filters.organization.domain.FilterOrganizationAction
import ru.brirolor.extern.feature.filters.organization.domain.FilterOrganizationReducer
import ru.brirolor.extern.feature.filters.organization.domain.FilterOrganizationState

import timber.log.Timber

/**
 * Implements both the stateful and the core store interfaces, so one instance can be handed out as
 * either; all behaviour lives in the delegate.
 */
internal class DefaultFilterOrganizationStore(
    organizationsReducer: FilterOrganizationReducer,
    private val analyticsStore: AnalyticsCoreStore,
    private val navigationStore: NavigationStore,
    stateKeeper: StateKeeper,
) : FilterOrganizationStore,
    FilterOrganizationCoreStore,
    CoroutineStatefulStore<FilterOrganizationAction, FilterOrganizationState>,
    CoroutineCoreStore<FilterOrganizationAction> {
    /**
     * restoreState and registryStateSaver are bound to the StateKeeper passed to the constructor;
     * parentStoreName passes this class's simple name.
     */
    private val delegate =
        DefaultCoroutineStore(
            restoreState = stateKeeper::getSavedStateOrDefault,
            registryStateSaver = stateKeeper::registerSaver,
            reducer = organizationsReducer,
            analyticsEffectProceed = analyticsStore::proceed,
            navigationEffectProceed = navigationStore::proceed,
            parentStoreName = DefaultFilterOrganizationStore::class.java.simpleName,
        )

    override fun observeCoreEffect() = delegate.observeCoreEffect()

    override fun observeState() = delegate.observeState()

    override val state: FilterOrganizationState
        get() = delegate.state

    override fun observeUiEffect() = delegate.observeUiEffect()

    override fun proceed(action: FilterOrganizationAction) = delegate.proceed(action)
}

/**
 * Turns the saved snapshot into a full state, or falls back to defaultState() when nothing was
 * saved under the key. The saver always writes FirstRequest with an empty list, so a restored
 * state has no entities and the first-request loading state, but keeps both id lists and the
 * query.
 */
private fun StateKeeper.getSavedStateOrDefault() =
    consume<FilterOrganizationState.SavedState>(FilterOrganizationState::class.java.name)
        ?.let {
            FilterOrganizationState(
                // A restored state is never mid-load.
                paginationState = PaginationState(
                    PaginationLoadingType.NO_LOADING,
                    it.paginationState.loadingState,
                    it.paginationState.entityList,
                ),
                initialSelectedOrganizationIds = it.initialSelectedOrganizationIds,
                selectedOrganizationIds = it.selectedOrganizationIds,
                searchQuery = it.searchQuery,
            )
        }?.also {
            Timber.d("Restored state: $it")
        } ?: defaultState()

/**
 * stateFlow.value is read inside the lambda, so the snapshot holds the state current when the
 * lambda runs, not the state at registration.
 */
private fun StateKeeper.registerSaver(stateFlow: StateFlow<FilterOrganizationState>) {
    safeRegister(FilterOrganizationState::class.java.name) {
        with(stateFlow.value) {
            FilterOrganizationState.SavedState(
                // Loaded pages are not persisted; pagination restarts from the first request.
                paginationState = PaginationState.SavedState(PaginationLoadingState.FirstRequest, emptyList()),
                initialSelectedOrganizationIds = initialSelectedOrganizationIds,
                selectedOrganizationIds = selectedOrganizationIds,
                searchQuery = searchQuery,
            )
        }
    }
}

/**
 * Starts with no selections, no loading and no entities, in the FirstRequest loading state; used
 * only when nothing was restored.
 */
private fun defaultState() =
    FilterOrganizationState(
        selectedOrganizationIds = emptyList(),
        initialSelectedOrganizationIds = emptyList(),
        paginationState = PaginationState(
            PaginationLoadingType.NO_LOADING,
            PaginationLoadingState.FirstRequest,
            emptyList(),
        ),
        searchQuery = "",
    )
