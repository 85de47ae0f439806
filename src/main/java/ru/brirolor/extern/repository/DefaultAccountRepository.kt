/*
 * Supplies accounts from the local database, from the service API, or from a cache rule that picks
 * between the two by the age of the last remote fetch. Each remote fetch converts API records to
 * Account, writes them to the database and then stores the fetch time, which the cache rule reads
 * back. Single-account lookups reuse the full-list fetch and pick the matching id, with a remote
 * fetch as the fallback on any error.
 */
package ru.brirolor.extern.repository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.math.abs

import ru.brirolor.extern.common.shared.extensions.subscribeOnIo
import ru.brirolor.extern.common.shared.interactor.DateTimeProvider
import ru.brirolor.extern.common.shared.repository.AccountRepository
import ru.brirolor.extern.common.shared.repository.DataFetchStrategy
import ru.brirolor.extern.common.shared.repository.model.Account
import ru.brirolor.extern.common.shared.repository.model.UserRole
import ru.brirolor.extern.database.Database
import ru.brirolor.extern.network.ServiceApi
import ru.brirolor.extern.network.mapper.AccountMapper
import ru.brirolor.extern.network.model.ApiWebAccessType

/**
 * Default implementation of [AccountRepository].
 */
class DefaultAccountRepository(
    private val database: Database,
    private val serviceApi: ServiceApi,
    private val syncRepository: SyncRepository,
    private val dateTimeProvider: DateTimeProvider,
    private val accountMapper: AccountMapper
) : AccountRepository {

    override fun getAccounts(strategy: DataFetchStrategy): Single<List<Account>> = when (strategy) {
        DataFetchStrategy.Local -> database.accounts.getAll().subscribeOnIo()
        DataFetchStrategy.Cache -> getAccountsCached()
        DataFetchStrategy.Remote -> getAccountsRemote()
    }

    /**
     * Any error from the chosen source, including an id missing from the cached list, triggers one
     * remote fetch; the fallback Single is only built here and runs only if subscribed.
     */
    override fun getAccount(id: String, dataStrategy: DataFetchStrategy): Single<Account> {
        val accountFetcher: Single<Account> = when (dataStrategy) {
            DataFetchStrategy.Local -> database.accounts.get(id)
                .subscribeOn(Schedulers.io())
                .switchIfEmpty(getAccountRemote(id))
            DataFetchStrategy.Cache -> getAccountsCached().map { accounts ->
                accounts.first { it.id == id }
            }
            DataFetchStrategy.Remote -> getAccountRemote(id)
        }

        return accountFetcher
            .onErrorResumeNext { getAccountRemote(id) }
    }

    /**
     * When the fresh list lacks the id, first finds no match and the Single errors with
     * NoSuchElementException.
     */
    fun getAccountRemote(accountId: String): Single<Account> = getAccountsRemote()
        .map { accounts -> accounts.first { account -> account.id == accountId } }

    fun getAccountsCached(): Single<List<Account>> {
        val lastSyncTime = syncRepository.cachePreferences.getLong(KEY_SYNC_ACCOUNTS, 0L)

        // A missing timestamp reads as 0, meaning never synced, so the remote fetch runs with no
        // local fallback.
        if (lastSyncTime == 0L) return getAccountsRemote()

        // abs makes a clock that moved backwards count as elapsed time too; a sync 25 hours ago
        // gives 90,000,000 ms, above the 86,400,000 ms period, so the remote path runs, while 2
        // hours ago serves the database.
        val timeSinceSync = abs(dateTimeProvider.currentTime - lastSyncTime)

        return if (timeSinceSync > CACHE_PERIOD) {
            // Fall back to the local copy when the refresh fails
            getAccountsRemote().onErrorResumeNext {
                database.accounts.getAll().subscribeOnIo()
            }
        } else {
            database.accounts.getAll().subscribeOnIo()
        }
    }

    /**
     * Null API fields become defaults, and access is granted only for Enabled; the database write
     * runs inside map, so a failing write errors the Single and skips the timestamp update.
     */
    fun getAccountsRemote(): Single<List<Account>> = serviceApi
        .getAccounts()
        .map { remoteAccounts ->
            remoteAccounts.map { apiAccount ->
                Account(
                    id = apiAccount.id ?: "",
                    name = apiAccount.name ?: "",
                    inn = apiAccount.inn ?: "",
                    kpp = apiAccount.kpp ?: "",
                    hasAccess = apiAccount.webAccess == ApiWebAccessType.Enabled,
                    role = apiAccount.role ?: UserRole.Unknown
                )
            }.also { accounts ->
                database.accounts.updateAll(accounts)
            }
        }
        .doOnSuccess {
            syncRepository.cachePreferences.putLong(
                dateTimeProvider.currentTime,
                KEY_SYNC_ACCOUNTS
            )
        }
        .subscribeOnIo()

    private companion object {
        const val KEY_SYNC_ACCOUNTS = "sync_accounts"
        val CACHE_PERIOD = TimeUnit.DAYS.toMillis(1)
    }
}
