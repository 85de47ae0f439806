/*
 * Serves account lists either from the Room store or from the remote service, picked per call by
 * DataFetchStrategy. A remote fetch maps the API models, overwrites the stored accounts, then
 * stamps the sync time under "sync_accounts", which the Cache strategy reads back to judge
 * freshness. Errors from any strategy, Local included, end in a fresh read of the local list.
 */
package ru.brirolor.extern.repository

import io.reactivex.Single
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import ru.brirolor.extern.extensions.getLong
import ru.brirolor.extern.extensions.subscribeOnIo
import ru.brirolor.extern.interactor.DateTimeProvider
import ru.brirolor.extern.network.ServiceApi
import ru.brirolor.extern.network.mapper.AccountMapper
import ru.brirolor.extern.repository.model.Account

class AccountRepository(
    private val database: Database,
    private val serviceApi: ServiceApi,
    private val syncRepository: SyncRepository,
    private val dateTimeProvider: DateTimeProvider,
    private val organizationMapper: AccountMapper
) {

    companion object {
        private val CACHE_PERIOD = TimeUnit.DAYS.toMillis(1)
    }

    fun getAccountsLocal(): Single<List<Account>> {
        return database.getAccounts()
            .getAllAccounts()
            .subscribeOnIo()
    }

    /**
     * Looks in the store first; only when no row has this id is the full remote list fetched,
     * which also refreshes the store, and searched for the id.
     */
    fun getAccount(id: String): Single<Account> {
        return database.getAccounts()
            .getAccountById(id)
            .subscribeOnIo()
            .switchIfEmpty(
                getAccountsRemote()
                    .map { organizations ->
                        organizations.firstOrNull { it.id == id }
                    }
            )
    }

    fun getAccountsRemote(): Single<List<Account>> {
        return serviceApi.getAccounts()
            .map { organizations ->
                organizationMapper.map(organizations)
            }
            .doOnSuccess { organizations ->
                database.getAccounts()
                    .updateAll(organizations)
            }
            .doOnSuccess {
                // Runs after the store update above, so the timestamp is written only once both
                // the fetch and updateAll succeeded.
                val now = dateTimeProvider.currentTime
                syncRepository.cachePreferences.putLong("sync_accounts", now)
            }
            .subscribeOnIo()
    }

    fun getAccountsCached(dataFetchStrategy: DataFetchStrategy): Single<List<Account>> {
        val getAccountsSource = when (dataFetchStrategy) {
            DataFetchStrategy.Local -> {
                getAccountsLocal()
            }
            DataFetchStrategy.Cache -> {
                val lastSyncTime = syncRepository.cachePreferences.getLong("sync_accounts")
                val now = dateTimeProvider.currentTime
                // abs lets a sync time later than now count by its distance too; e.g. a sync at
                // 10:00 is still fresh at 09:59 next day (23h59m ≤ 24h) and stale at 10:01.
                val isFresh = abs(lastSyncTime - now) <= CACHE_PERIOD
                if (isFresh) {
                    getAccountsLocal()
                } else {
                    getAccountsRemote()
                }
            }
            DataFetchStrategy.Remote -> {
                getAccountsRemote()
            }
        }
        return getAccountsSource
            .onErrorResumeNext(AccountsCacheFallback(this))
    }

}
