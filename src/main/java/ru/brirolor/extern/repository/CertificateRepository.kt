/*
 * Returns DSS certificates from the local store or, through UserRepository, from the server,
 * chosen by DataFetchStrategy. Whichever source is used, only certificates with isDss set are
 * passed on. The Cache strategy treats the data as stale when the "sync_user" time lies more than
 * an hour from now in either direction. No error fallback is attached, so a failed remote fetch
 * reaches the subscriber.
 */
package ru.brirolor.extern.repository

import androidx.annotation.CheckResult
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import ru.brirolor.extern.extensions.getLong
import ru.brirolor.extern.extensions.subscribeOnIo
import ru.brirolor.extern.interactor.DateTimeProvider
import ru.brirolor.extern.repository.model.Certificate

/**
 * Репозиторий для получения списка сертификатов.
 */
class CertificateRepository(
    private val database: Database,
    private val syncRepository: SyncRepository,
    private val dateTimeProvider: DateTimeProvider,
    private val userRepository: UserRepository
) {

    companion object {
        private val CACHE_PERIOD = TimeUnit.HOURS.toMillis(1)
    }

    fun getCertificatesLocal(): Single<List<Certificate>> {
        return database.getCertificates()
            .getAllCertificates()
            .subscribeOnIo()
    }

    @CheckResult
    fun getDssCertificates(strategy: DataFetchStrategy): Single<List<Certificate>> {
        val certificatesSource = when (strategy) {
            DataFetchStrategy.Local -> getCertificatesLocal()
            DataFetchStrategy.Cache -> {
                val lastTime = syncRepository.cachePreferences.getLong("sync_user")
                val currentTime = dateTimeProvider.currentTime
                // For example, with a last sync at 12:00, 13:00 is exactly one hour away and still
                // reads locally, while 13:00:00.001 goes remote. Because of abs, a sync time more
                // than an hour in the future also counts as stale.
                val isStale = abs(lastTime - currentTime) > CACHE_PERIOD
                if (isStale) {
                    userRepository.getCertificatesRemote()
                } else {
                    getCertificatesLocal()
                }
            }
            DataFetchStrategy.Remote -> userRepository.getCertificatesRemote()
        }
        return certificatesSource
            // нас интересуют сертификаты с выставленным флагом "dss"
            .map { certificates ->
                certificates.filter { certificate ->
                    certificate.isDss
                }
            }
    }

}
