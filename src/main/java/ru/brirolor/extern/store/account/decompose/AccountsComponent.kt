/*
 * Declares what an accounts screen reads and calls: a stream of list state, plus intents to select
 * an account, refresh, open support and exit.
 */
package ru.brirolor.extern.store.account.decompose

import io.reactivex.Observable

import ru.brirolor.extern.presentation.account.AccountListScreenState

interface AccountsComponent {

    val state: Observable<AccountListScreenState>

    fun selectAccount(accountId: String?)

    fun refreshAccounts()

    fun navigateSupport()

    fun onExitClick()

    companion object {

        // Emits the given state once through Observable.just and ignores every intent, so a screen
        // can render with no store or handler behind it.
        fun empty(state: AccountListScreenState): AccountsComponent = object : AccountsComponent {

            override val state: Observable<AccountListScreenState> =
                Observable.just(state)

            override fun selectAccount(accountId: String?) {
                //do nothing
            }

            override fun refreshAccounts() {
                //do nothing
            }

            override fun navigateSupport() {
                //do nothing
            }

            override fun onExitClick() {
                //do nothing
            }
        }
    }
}
