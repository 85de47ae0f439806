/*
 * Implements the single-filters store by delegating to DefaultCoroutineStore. It gives that store
 * the initial-state lambda, a saver registration, the reducer, and the proceed functions of the
 * analytics and navigation stores. Only chosenType survives recreation. It is written to and read
 * from the state keeper under the same key, which is the state class name.
 */
package ru.brirolor.extern.feature.filters.organization.domain.singleFilters.store

import com.arkivanov.essenty.statekeeper.StateKeeper

import kotlinx.coroutines.flow.StateFlow

import ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore
import ru.brirolor.extern.common.baseFeature.extensions.consume
import ru.brirolor.extern.common.baseFeature.extensions.safeRegister
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.singleFilters.SingleFiltersArgs
import ru.brirolor.extern.common.shared.store.coroutines.CoroutineStatefulStore
import ru.brirolor.extern.common.shared.store.coroutines.DefaultCoroutineStore
import ru.brirolor.extern.feature.filters.organization.domain.singleFilters.SingleFiltersAction
import ru.brirolor.extern.feature.filters.organization.domain.singleFilters.SingleFiltersReducer
import ru.brirolor.extern.feature.filters.organization.domain.singleFilters.SingleFiltersState

import timber.log.Timber

internal class DefaultSingleFiltersStore(
    singleFiltersReducer: SingleFiltersReducer,
    private val analyticsStore: AnalyticsCoreStore,
    private val navigationStore: NavigationStore,
    args: SingleFiltersArgs,
    stateKeeper: StateKeeper,
) : SingleFiltersStore,
    SingleFiltersCoreStore,
    CoroutineStatefulStore<SingleFiltersAction, SingleFiltersState> by DefaultCoroutineStore(
        {
            /**
             * A saved snapshot wins over the arguments: if the keeper holds a SavedState with
             * chosenType T, the store starts as SingleFiltersState(T) and args.singleFiltersData
             * is ignored. If nothing is saved, the state is built from the arguments.
             */
            stateKeeper
                .consume(SingleFiltersState::class.java.name, SingleFiltersState.SavedState::class)
                ?.let { SingleFiltersState(it.chosenType) }
                ?.also { Timber.d("Restored state: $it") }
                ?: SingleFiltersState(args.singleFiltersData)
        },
        stateKeeper::registerSaver,
        singleFiltersReducer,
        analyticsStore::proceed,
        navigationStore::proceed,
        "DefaultSingleFiltersStore",
    )

private fun StateKeeper.registerSaver(state: StateFlow<SingleFiltersState>) {
    // This key must match the one consumed above. The lambda reads state.value at save time, so
    // the most recently chosen type is kept.
    safeRegister(SingleFiltersState::class.java.name) {
        SingleFiltersState.SavedState(state.value.chosenType)
    }
}
