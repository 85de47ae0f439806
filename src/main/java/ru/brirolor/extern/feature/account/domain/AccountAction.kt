/*
 * Lists the actions the account reducer handles: load and refresh requests, the load result,
 * picking an account, opening chat, and the signal that the chosen account id was saved.
 */
package ru.brirolor.extern.feature.account.domain

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.shared.repository.model.Account
import ru.brirolor.extern.common.shared.store.Action

sealed class AccountAction : Action {
    object GetAccounts : AccountAction()
    object RefreshAccounts : AccountAction()
    data class GetAccountsComplete(val result: NetworkResult<List<Account>>) : AccountAction()

    object SavedAccountId : AccountAction()
    object OpenChat : AccountAction()

    data class SetAccountId(val id: String) : AccountAction()
}
