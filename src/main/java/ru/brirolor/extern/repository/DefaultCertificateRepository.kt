/*
 * Serves DSS certificates from the local database or, through the user repository, from the
 * network, choosing by a one-hour age check on the user sync timestamp. That timestamp is only
 * read here, under a key shared with the user sync, so freshness depends on writes made outside
 * this class.
 */
package ru.brirolor.extern.repository

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import kotlin.math.abs

import ru.brirolor.extern.common.shared.extensions.subscribeOnIo
import ru.brirolor.extern.common.shared.interactor.DateTimeProvider
import ru.brirolor.extern.common.shared.repository.CertificateRepository
import ru.brirolor.extern.common.shared.repository.DataFetchStrategy
import ru.brirolor.extern.common.shared.repository.model.Certificate
import ru.brirolor.extern.database.Database

/**
 * Default implementation of [CertificateRepository], provides access to DSS certificates.
 */
class DefaultCertificateRepository(
    private val database: Database,
    private val syncRepository: SyncRepository,
    private val dateTimeProvider: DateTimeProvider,
    private val userRepository: UserRepository
) : CertificateRepository {

    /**
     * With Local or Cache an expired cache still reaches the network; the DSS filter applies to
     * either source.
     */
    override fun getDssCertificates(strategy: DataFetchStrategy): Single<List<Certificate>> = getAllCertificates(strategy)
        .map { certificates -> certificates.filter { certificate -> certificate.isDss } }

    private fun getAllCertificates(strategy: DataFetchStrategy) = when (strategy) {
        DataFetchStrategy.Local, DataFetchStrategy.Cache -> {
            val certificatesCacheTime = syncRepository.cachePreferences.getLong(KEY_SYNC_USER, 0L)
            // A missing timestamp reads as 0, making the gap the current time itself; a sync 90
            // minutes ago gives 5,400,000 ms, above 3,600,000, so the network is used.
            if (abs(dateTimeProvider.currentTime - certificatesCacheTime) > CACHE_PERIOD) {
                userRepository.getCertificatesRemote()
            } else {
                database.certificates.getAll().subscribeOnIo()
            }
        }
        DataFetchStrategy.Remote -> userRepository.getCertificatesRemote()
    }

    private companion object {
        const val KEY_SYNC_USER = "sync_user"
        val CACHE_PERIOD = TimeUnit.HOURS.toMillis(1)
    }
}
