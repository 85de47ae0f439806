/*
 * Adapts a generic coroutine store to the two account store interfaces, and every override
 * forwards to it. The inner store is configured with the account reducer, a restore step and a
 * save step. Restore and save both use the AccountState class name as the state keeper key, so a
 * saved entry is found again on restore. Analytics and navigation effects are routed to their own
 * stores.
 */
package ru.brirolor.extern.feature.account.domain.store

import com.arkivanov.essenty.statekeeper.StateKeeper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore
import ru.brirolor.extern.common.baseFeature.extensions.consume
import ru.brirolor.extern.common.baseFeature.extensions.safeRegister
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore
import ru.brirolor.extern.common.shared.store.CoreEffect
import ru.brirolor.extern.common.shared.store.UiEffect
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.common.shared.store.base.saveStateOrNull
import ru.brirolor.extern.common.shared.store.coroutines.DefaultCoroutineStore
import ru.brirolor.extern.feature.account.domain.AccountAction
import ru.brirolor.extern.feature.account.domain.AccountReducer
import ru.brirolor.extern.feature.account.domain.AccountState

import timber.log.Timber

internal class DefaultAccountStore(
    storiesReducer: AccountReducer,
    private val analyticsStore: AnalyticsCoreStore,
    private val navigationStore: NavigationStore,
    stateKeeper: StateKeeper
) : AccountStore, AccountCoreStore {

    private val coroutineStore = DefaultCoroutineStore(
        restoreState = {
            stateKeeper.consume<AccountState.SavedState>(AccountState::class.java.name)?.run {
                // consume takes the saved entry for this key. A saved account gives
                // ILCE.Complete(account), and a null one gives ILCE.Init(). The second field is
                // always restored as false, and with no saved entry the state is
                // AccountState(ILCE.Init(), false).
                AccountState(
                    loadingState = loadedAccount?.let { ILCE.Complete(it) } ?: ILCE.Init(),
                    false
                )
            }?.also { loadedState ->
                Timber.d("Restored state: $loadedState")
            } ?: AccountState(ILCE.Init(), false)
        },
        registryStateSaver = { stateFlow ->
            stateKeeper.safeRegister(AccountState::class.java.name) {
                // The lambda reads stateFlow.value when the keeper saves, not at registration, so
                // the latest state is written.
                with(stateFlow.value) {
                    // Only the loaded account is kept, via saveStateOrNull; the boolean field is
                    // not saved, and restore sets it to false.
                    AccountState.SavedState(
                        loadedAccount = loadingState.saveStateOrNull()
                    )
                }
            }
        },
        reducer = storiesReducer,
        analyticsEffectProceed = { it.let(analyticsStore::proceed) },
        navigationEffectProceed = { it.let(navigationStore::proceed) },
        parentStoreName = DefaultAccountStore::class.java.simpleName
    )

    /**
     * State reads and observers come straight from coroutineStore, so both interfaces see one
     * state.
     */
    override val state: AccountState
        get() = coroutineStore.state

    override fun observeState(): StateFlow<AccountState> = coroutineStore.observeState()

    override fun observeUiEffect(): Flow<UiEffect> = coroutineStore.observeUiEffect()

    override fun observeCoreEffect(): Flow<CoreEffect> = coroutineStore.observeCoreEffect()

    /**
     * Actions go to coroutineStore, where the reducer passed in above processes them.
     */
    override fun proceed(action: AccountAction) {
        coroutineStore.proceed(action)
    }
}
