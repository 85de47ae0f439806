/*
 * Side effects the account reducer requests: fetching accounts with a given strategy, and storing
 * the chosen account id.
 */
package ru.brirolor.extern.feature.account.domain

import ru.brirolor.extern.common.shared.repository.DataFetchStrategy
import ru.brirolor.extern.common.shared.store.CoreEffect

sealed class AccountCoreEffect : CoreEffect {
    data class GetAccounts(val strategy: DataFetchStrategy) : AccountCoreEffect()
    data class SetNewAccountId(val accountId: String) : AccountCoreEffect()
}
