/*
 * Builds the app-wide store. Every stateful-store member is delegated to a DefaultCoroutineStore,
 * which is given the restored state as its initial supplier, the global reducer and the proceed
 * functions of the analytics and navigation stores.
 */
package ru.brirolor.extern.store.global

import ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore
import ru.brirolor.extern.common.shared.store.Action
import ru.brirolor.extern.common.shared.store.coroutines.CoroutineCoreStore
import ru.brirolor.extern.common.shared.store.coroutines.CoroutineStatefulStore
import ru.brirolor.extern.common.shared.store.coroutines.DefaultCoroutineStore
import ru.brirolor.extern.common.shared.store.global.GlobalCoreStore

import timber.log.Timber

class DefaultGlobalStore(
    globalReducer: GlobalReducer,
    val analyticsCoreStore: AnalyticsCoreStore,
    val navigationStore: NavigationStore,
    restoredState: GlobalState
) : GlobalStore, GlobalCoreStore,
    CoroutineStatefulStore<Action, GlobalState> by DefaultCoroutineStore<Action, GlobalState>(
        { restoredState },
        {},
        globalReducer,
        analyticsCoreStore::proceed,
        navigationStore::proceed,
        "DefaultGlobalStore"
    ),
    CoroutineCoreStore<Action> {

    init {
        val default = GlobalState.default()
        // Data-class equality compares every field, so the restored state is logged only when it
        // differs from GlobalState.default() in at least one place.
        if (restoredState != default) {
            Timber.d("Restored state: $restoredState")
        }
    }
}
