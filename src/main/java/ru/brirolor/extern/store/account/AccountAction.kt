/*
 * Sealed set of account store actions. They cover choosing an account id, loading and refreshing
 * the account list, delivering its network result, showing a forbidden screen, finishing logout
 * and opening chat.
 */
package ru.brirolor.extern.store.account

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.shared.repository.model.Account
import ru.brirolor.extern.common.shared.store.Action
import ru.brirolor.extern.network.model.ApiErrorResponseType

sealed class AccountAction : Action {

    data class SetAccountId(
        val id: String,
    ) : AccountAction()

    object SavedAccountId : AccountAction()

    object GetAccounts : AccountAction()

    data class GetAccountsComplete(
        val result: NetworkResult<List<Account>>,
    ) : AccountAction()

    object RefreshAccounts : AccountAction()

    /**
     * The error type is nullable, so this action can be sent without one.
     */
    data class ShowForbiddenFragment(
        val type: ApiErrorResponseType?,
    ) : AccountAction()

    object LogoutComplete : AccountAction()

    object OpenChat : AccountAction()
}
