/*
 * Account store interface that also exposes state: a coroutine stateful store over AccountAction
 * actions and AccountState.
 */
package ru.brirolor.extern.feature.account.domain.store

import ru.brirolor.extern.common.shared.store.coroutines.CoroutineStatefulStore
import ru.brirolor.extern.feature.account.domain.AccountAction
import ru.brirolor.extern.feature.account.domain.AccountState

interface AccountStore : CoroutineStatefulStore<AccountAction, AccountState>
