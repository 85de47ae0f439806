/*
 * Declares the account list screen contract: observers read AccountListScreenState from a
 * StateFlow, while selection, refresh, support navigation and exit are fire-and-forget calls with
 * no return value.
 */
package ru.brirolor.extern.feature.account.domain.decompose.accounts

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent
import ru.brirolor.extern.feature.account.presentation.account.AccountListScreenState

interface AccountComponent : BaseScreenComponent {

    val state: StateFlow<AccountListScreenState>

    fun selectAccount(accountId: String)

    fun refreshAccounts()

    fun navigateSupport()

    fun onExitClick()

    companion object {
        // Component that holds the given state and ignores all actions.
        fun empty(initialState: AccountListScreenState): AccountComponent = object : AccountComponent {
            // A MutableStateFlow exposed only as StateFlow with no writer, so collectors receive
            // initialState and never another value.
            override val state: StateFlow<AccountListScreenState> = MutableStateFlow(initialState)
            override fun selectAccount(accountId: String) = Unit
            override fun refreshAccounts() = Unit
            override fun navigateSupport() = Unit
            override fun onExitClick() = Unit
        }
    }
}
