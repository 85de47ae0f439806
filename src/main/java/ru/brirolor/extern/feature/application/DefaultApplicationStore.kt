/*
 * Exposes the application store by forwarding every call to one DefaultCoroutineStore, which owns
 * ApplicationState and is built with the given reducer. The analytics and navigation stores'
 * proceed functions are passed to the delegate as callbacks alongside the reducer. The current
 * state, the state flow and both effect flows are all read from that same delegate, so they stay
 * consistent with each other.
 */
package ru.brirolor.extern.feature.application

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore
import ru.brirolor.extern.common.shared.store.CoreEffect
import ru.brirolor.extern.common.shared.store.UiEffect
import ru.brirolor.extern.common.shared.store.coroutines.CoroutineCoreStore
import ru.brirolor.extern.common.shared.store.coroutines.CoroutineStatefulStore
import ru.brirolor.extern.common.shared.store.coroutines.DefaultCoroutineStore

class DefaultApplicationStore(
    reducer: ApplicationReducer,
    private val analyticsCoreStore: AnalyticsCoreStore,
    private val navigationStore: NavigationStore
) : ApplicationStore,
    ApplicationCoreStore,
    CoroutineStatefulStore<ApplicationAction, ApplicationState>,
    CoroutineCoreStore<ApplicationAction> {

    /**
     * The state starts as ApplicationState(false, false), and the string passed last is this
     * store's fixed name for the delegate.
     */
    private val delegate = DefaultCoroutineStore<ApplicationAction, ApplicationState>(
        { ApplicationState(false, false) },
        {},
        reducer,
        analyticsCoreStore::proceed,
        navigationStore::proceed,
        "DefaultApplicationStore"
    )

    override fun observeCoreEffect(): Flow<CoreEffect> = delegate.asyncEffectFlow

    override fun observeState(): StateFlow<ApplicationState> = delegate.stateFlow

    /**
     * Reads the flow's current value, so it always matches the latest value that observeState
     * collectors receive.
     */
    override val state: ApplicationState
        get() = delegate.stateFlow.value

    override fun observeUiEffect(): Flow<UiEffect> = delegate.effectFlow

    override fun proceed(action: ApplicationAction) {
        delegate.proceed(action)
    }
}
