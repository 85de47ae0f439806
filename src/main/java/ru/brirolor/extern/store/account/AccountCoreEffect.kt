/*
 * Effects the account store emits for outside work: loading accounts under a given fetch strategy,
 * or applying a newly chosen account id.
 */
package ru.brirolor.extern.store.account

import ru.brirolor.extern.common.shared.repository.DataFetchStrategy
import ru.brirolor.extern.common.shared.store.CoreEffect

sealed class AccountCoreEffect : CoreEffect {
    data class GetAccounts(
        val strategy: DataFetchStrategy,
    ) : AccountCoreEffect()

    data class SetNewAccountId(
        val accountId: String,
    ) : AccountCoreEffect()
}
