/*
 * Drives the account list screen. On creation it installs the default back handler and routes
 * account-loading error effects from the store to the error handler and messenger. It then asks
 * the store to load accounts. The store's state is mapped into a screen state: loaded accounts are
 * built into aggregates, sorted by name and turned into list items, and exposed as a StateFlow
 * held in a cancelable scope taken from the context. User actions go to the account store, except
 * logout, which goes to the application store.
 */
package ru.brirolor.extern.feature.account.domain.decompose.accounts

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent.Companion.asStateFlow
import ru.brirolor.extern.common.baseFeature.disposableScope.cancelableCoroutineScope
import ru.brirolor.extern.common.baseFeature.extensions.defaultBackHandler
import ru.brirolor.extern.common.shared.extensions.showError
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.feature.account.AccountUiEffect
import ru.brirolor.extern.feature.account.domain.AccountAction
import ru.brirolor.extern.feature.account.presentation.account.AccountListScreenState
import ru.brirolor.extern.feature.account.presentation.account.AccountListUiItem
import ru.brirolor.extern.feature.application.ApplicationAction

internal class DefaultAccountComponent(
    context: DefaultComponentContext,
    val dependencies: AccountsDependencies,
) : AccountComponent,
    ComponentContext by context {

    override val state: StateFlow<AccountListScreenState>

    init {
        // The effect subscription and the state flow below are both launched in this scope.
        val disposableCoroutineScope = context.cancelableCoroutineScope()

        context.backHandler.defaultBackHandler(
            navigationStore = dependencies.navigationStore,
        )

        with(dependencies.store) {
            // The filter drops other effect types, so only AccountUiEffect values reach the when
            // below.
            observeUiEffect()
                .filterIsInstance<AccountUiEffect>()
                .onEach { uiEffect ->
                    when (uiEffect) {
                        is AccountUiEffect.HandleGetAccountsError -> {
                            with(dependencies) {
                                // The error is passed along with messenger::showError, which the
                                // handler can call to show a message.
                                dataErrorHandler.handle(uiEffect.error, messenger::showError)
                            }
                        }
                    }
                }.launchIn(disposableCoroutineScope.coroutineScope)

            // The first load is requested from init, after the effect subscription has been
            // launched.
            proceed(AccountAction.GetAccounts)
        }

        // Only Complete carries data to transform. Error keeps its error, and Init and Loading are
        // recreated empty. For example, loaded accounts named "B" and "A" become list items in the
        // order A, B. Until the store emits, the screen sees Init with isRefreshing false.
        state = dependencies.store.observeState()
            .map { state ->
                AccountListScreenState(
                    loadingState = when (val loadingState = state.loadingState) {
                        is ILCE.Complete -> ILCE.Complete(
                            loadingState.value
                                .map { dependencies.accountAggregateBuilder.build(it) }
                                .asSequence()
                                .sortedBy { it.name }
                                .map {
                                    AccountListUiItem(
                                        id = it.id,
                                        name = it.name,
                                        requisites = it.requisites.orEmpty(),
                                        hasAccess = it.hasAccess
                                    )
                                }
                                .toList()
                        )

                        is ILCE.Error -> ILCE.Error(loadingState.error)
                        is ILCE.Init -> ILCE.Init()
                        is ILCE.Loading -> ILCE.Loading()
                    },
                    isRefreshing = state.isRefreshing
                )

            }.asStateFlow(
                coroutineScope = disposableCoroutineScope.coroutineScope,
                initialValue = AccountListScreenState(
                    loadingState = ILCE.Init(),
                    isRefreshing = false
                )
            )

    }

    override fun navigateSupport() {
        dependencies.store.proceed(AccountAction.OpenChat)
    }

    override fun onExitClick() {
        // Logout is handled by the application-level store, not by the account store.
        dependencies.applicationStore.proceed(ApplicationAction.ShowLogoutDialog)
    }

    override fun refreshAccounts() {
        dependencies.store.proceed(AccountAction.RefreshAccounts)
    }

    override fun selectAccount(accountId: String) {
        // The id is forwarded unchanged, and the store decides what selecting it does.
        dependencies.store.proceed(AccountAction.SetAccountId(id = accountId))
    }

}
