/*
 * Turns account-related effects from the core store into repository calls and reports each outcome
 * back to the store as an action. flatMapCompletable merges the per-effect Completables, so a slow
 * fetch does not hold back later effects. Effects of other types complete at once. An error from
 * any branch ends the whole subscription, and Timber logs it.
 */
package ru.brirolor.extern.store.account

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import ru.brirolor.extern.common.domain.repositories.SessionRepository
import ru.brirolor.extern.common.shared.extensions.toNetworkResult
import ru.brirolor.extern.common.shared.repository.AccountRepository
import ru.brirolor.extern.common.shared.store.global.GlobalCoreStore
import timber.log.Timber

internal class DefaultAccountAsyncHandler(
    private val store: GlobalCoreStore,
    private val accountRepository: AccountRepository,
    private val sessionRepository: SessionRepository
) : AccountAsyncHandler {

    /**
     * The returned Disposable is the only way to stop handling effects, so the caller must keep it
     * and dispose it.
     */
    override fun observeStoreEffects(): Disposable =
        store.observeCoreEffect()
            .flatMapCompletable { effect ->
                when (effect) {
                    is AccountCoreEffect -> {
                        when (effect) {
                            is AccountCoreEffect.GetAccounts -> {
                                // The value from toNetworkResult is sent to the store in
                                // GetAccountsComplete, and ignoreElement then drops it so the
                                // branch fits flatMapCompletable.
                                accountRepository.getAccounts(effect.strategy)
                                    .toNetworkResult()
                                    .doOnSuccess {
                                        store.proceed(AccountAction.GetAccountsComplete(it))
                                    }
                                    .ignoreElement()
                            }
                            is AccountCoreEffect.SetNewAccountId -> {
                                // fromAction runs the work only on subscription. The account id is
                                // saved before SavedAccountId is dispatched, so handlers of that
                                // action already see the new id.
                                Completable.fromAction {
                                    sessionRepository.setAccountId(effect.accountId)
                                    store.proceed(AccountAction.SavedAccountId)
                                }
                            }
                        }
                    }
                    else -> Completable.complete()
                }
            }.subscribe({}, { Timber.e(it) })
}
