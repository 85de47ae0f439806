/*
 * Turns the store's account effects into side work and reports each outcome back to the store as
 * an action. A GetAccounts effect loads accounts from the repository with the given fetch
 * strategy. A SetNewAccountId effect writes the id to the session repository. The store both emits
 * the effects and receives the resulting actions.
 */
package ru.brirolor.extern.feature.account.domain

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.rx2.await

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.domain.repositories.SessionRepository
import ru.brirolor.extern.common.shared.repository.AccountRepository
import ru.brirolor.extern.common.shared.repository.DataFetchStrategy
import ru.brirolor.extern.common.shared.store.CoroutineAsyncHandler
import ru.brirolor.extern.feature.account.domain.store.AccountCoreStore

internal class DefaultAccountAsyncHandler(
    private val store: AccountCoreStore,
    private val accountRepository: AccountRepository,
    private val sessionRepository: SessionRepository
) : AccountAsyncHandler {

    /**
     * Only AccountCoreEffect values pass the filter, and each is handled according to its subtype.
     */
    override fun observeStoreEffects(): Flow<Unit> = store
        .observeCoreEffect()
        .filterIsInstance<AccountCoreEffect>()
        .mapEffects { effect ->
            when (effect) {
                is AccountCoreEffect.GetAccounts -> handleGetAccounts(effect.strategy)
                is AccountCoreEffect.SetNewAccountId -> {
                    sessionRepository.setAccountId(effect.accountId)
                    // Runs only after setAccountId returns, so a throwing write never reports
                    // SavedAccountId.
                    store.proceed(AccountAction.SavedAccountId)
                }
            }
        }

    private suspend fun handleGetAccounts(strategy: DataFetchStrategy) {
        val loadedAccounts = try {
            NetworkResult.Success(accountRepository.getAccounts(strategy).await())
        } catch (ce: CancellationException) {
            throw ce
        } catch (cause: Throwable) {
            NetworkResult.Error(cause)
        }
        // Any failure other than cancellation still reaches the store, as an Error result.
        store.proceed(AccountAction.GetAccountsComplete(loadedAccounts))
    }
}
