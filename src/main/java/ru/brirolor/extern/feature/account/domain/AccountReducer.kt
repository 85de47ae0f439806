/*
 * Turns account actions into a new AccountState plus a list of effects, leaving all work to those
 * effects. Load and refresh requests are dropped while a load or refresh is already running, and a
 * load reads through the cache while a refresh goes remote. The fetch result returns as
 * GetAccountsComplete, which yields an error, an empty list, the full list, or auto-selection of a
 * lone account. Selecting an account resets data to Init and emits SetNewAccountId, and
 * SavedAccountId replaces the navigation root with the calendar flow.
 */
package ru.brirolor.extern.feature.account.domain

import ru.brirolor.extern.analytics.DefaultAnalyticsEvent
import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.navigation.ScreensProvider
import ru.brirolor.extern.common.navigation.domain.store.DefaultNavigationAction
import ru.brirolor.extern.common.shared.base.reducer.BaseCoroutineReducer
import ru.brirolor.extern.common.shared.repository.DataFetchStrategy
import ru.brirolor.extern.common.shared.repository.model.Account
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.feature.account.AccountUiEffect

class AccountReducer(
    private val screensProvider: ScreensProvider
) : BaseCoroutineReducer<AccountState, AccountAction>() {

    override fun reduce(state: AccountState, action: AccountAction): ReducerResult<AccountState> = when (action) {
        is AccountAction.GetAccounts -> {
            val (data, isRefreshing) = state

            // A Loading state or a running refresh means a fetch is already in flight, so the
            // action returns the same state with no effects.
            if (data is ILCE.Loading || isRefreshing) {
                state to emptyList()
            } else {
                // isRefreshing is known to be false here, so only data switches to Loading.
                val newDataState = ILCE.Loading<List<Account>>()
                AccountState(newDataState, isRefreshing) to listOf(
                    AccountCoreEffect.GetAccounts(DataFetchStrategy.Cache)
                )
            }
        }
        AccountAction.RefreshAccounts -> {
            val (data, isRefreshing) = state

            if (data is ILCE.Loading || isRefreshing) {
                state to emptyList()
            } else {
                // Current data stays visible during a refresh, and setting isRefreshing blocks
                // further loads and refreshes until the result arrives.
                AccountState(data, true) to listOf(
                    AccountCoreEffect.GetAccounts(DataFetchStrategy.Remote)
                )
            }
        }
        is AccountAction.GetAccountsComplete -> {
            // Every result sets isRefreshing to false, ending both a load and a refresh.
            when (val networkResult = action.result) {
                is NetworkResult.Error -> {
                    AccountState(ILCE.Error(networkResult.error), false) to listOf(
                        AccountUiEffect.HandleGetAccountsError(networkResult.error)
                    )
                }
                is NetworkResult.Success -> {
                    val accounts = networkResult.data
                    // An empty list is shown as complete and reported to analytics.
                    if (accounts.isEmpty()) {
                        AccountState(ILCE.Complete(accounts), false) to listOf(
                            analyticsEffect(DefaultAnalyticsEvent.TrackAccountsAreEmpty)
                        )
                    } else if (accounts.size == 1) {
                        // A single available account is selected without showing the list
                        AccountState(ILCE.Init(), false) to listOf(
                            AccountCoreEffect.SetNewAccountId(accounts.first().id)
                        )
                    } else {
                        // Two or more accounts are shown for the user to pick from.
                        AccountState(ILCE.Complete(accounts), false) to emptyList()
                    }
                }
            }
        }
        AccountAction.OpenChat -> state to listOf(
            navigationEffect(DefaultNavigationAction.OpenChat(ScreensProvider.ChatLaunchMode.HideNavigation))
        )
        AccountAction.SavedAccountId -> state to listOf(
            navigationEffect(DefaultNavigationAction.NewRoot(screensProvider.calendarFlow()))
        )
        is AccountAction.SetAccountId -> {
            // Data is cleared to Init and the new id is handed to the effect; no navigation
            // happens in this step.
            AccountState(ILCE.Init(), false) to listOf(
                AccountCoreEffect.SetNewAccountId(action.id)
            )
        }
    }
}
