/*
 * Turns the account store's state into the account list screen state and sends user actions to the
 * stores. On creation it registers back navigation, starts two subscriptions released with the
 * component through disposeLater, and asks for accounts once. Only a completed load becomes UI
 * items; every other loading state passes through with just the refresh flag.
 */
package ru.brirolor.extern.store.account.decompose

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.backhandler.BackCallback
import io.reactivex.Observable
import ru.brirolor.extern.common.baseFeature.disposableScope.DisposableScope
import ru.brirolor.extern.common.baseFeature.disposableScope.disposableScope
import ru.brirolor.extern.common.shared.extensions.observeOnUi
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.presentation.account.AccountListScreenState
import ru.brirolor.extern.presentation.account.AccountListUiItem
import ru.brirolor.extern.store.account.AccountAction
import ru.brirolor.extern.store.application.ApplicationAction
import ru.brirolor.extern.store.main.MainUiEffect
import timber.log.Timber

internal class DefaultAccountsComponent(context: ComponentContext, internal val dependencies: AccountsDependencies) : AccountsComponent, ComponentContext by context, DisposableScope by context.disposableScope() {

    override val state: Observable<AccountListScreenState> = dependencies.store.observeState()
        .map { state ->
            val accAggregateList = when (val accountListLoadingState = state.accountState.loadingState) {
                is ILCE.Complete -> accountListLoadingState.value.map { dependencies.accountAggregateBuilder.build(it) }
                is ILCE.Error -> return@map AccountListScreenState(
                    content = ILCE.Error(accountListLoadingState.error),
                    isRefreshing = state.accountState.isRefreshing,
                )
                is ILCE.Init -> return@map AccountListScreenState(
                    content = ILCE.Init(),
                    isRefreshing = state.accountState.isRefreshing,
                )
                is ILCE.Loading -> return@map AccountListScreenState(
                    content = ILCE.Loading(),
                    isRefreshing = state.accountState.isRefreshing,
                )
            }.sortedBy { it.name }

            // Aggregates are sorted by name before mapping, so names "B", "A" show as "A", "B".
            return@map AccountListScreenState(
                content = ILCE.Complete(
                    value = accAggregateList.map { AccountListUiItem(it.id, it.name, it.requisites, it.hasAccess) },
                ),
                isRefreshing = state.accountState.isRefreshing,
            )
        }
        .distinctUntilChanged()

    init {
        backHandler.register(
            BackCallback { dependencies.navigationStore.back() }
        )

        // Subscribed before GetAccounts is sent.
        dependencies.accountAsyncHandler.observeStoreEffects().disposeLater()
        dependencies.store.proceed(AccountAction.GetAccounts)

        dependencies.store.observeUiEffect()
            .observeOnUi()
            .ofType(MainUiEffect::class.java)
            .subscribe(::handleEffect, Timber::e)
            .disposeLater()
    }

    override fun selectAccount(accountId: String) {
        dependencies.store.proceed(AccountAction.SetAccountId(accountId))
    }

    override fun refreshAccounts() {
        dependencies.store.proceed(AccountAction.RefreshAccounts)
    }

    /**
     * Logout goes to the application store rather than the account store.
     */
    override fun onExitClick() {
        dependencies.applicationStore.proceed(ApplicationAction.ShowLogoutDialog)
    }

    override fun navigateSupport() {
        dependencies.store.proceed(AccountAction.OpenChat)
    }

    /**
     * Only HandleGetAccountsError is acted on; any other MainUiEffect falls through the when with
     * no effect. The error handler gets a callback that shows its message through the messenger.
     */
    private fun handleEffect(effect: MainUiEffect) {
        when (effect) {
            is MainUiEffect.HandleGetAccountsError -> dependencies.dataErrorHandler.handle(
                effect.error,
                { message -> dependencies.messenger.showError(message) },
            )
        }
    }
}
