/*
 * Write-side view of the account store: a coroutine core store that accepts AccountAction values.
 */
package ru.brirolor.extern.feature.account.domain.store

import ru.brirolor.extern.common.shared.store.coroutines.CoroutineCoreStore
import ru.brirolor.extern.feature.account.domain.AccountAction

interface AccountCoreStore : CoroutineCoreStore<AccountAction>
