package ru.brirolor.updater.domain

import java.util.concurrent.TimeUnit
import ru.brirolor.updater.UpdateEnvironment
import ru.brirolor.updater.UpdateRemoteConfig
import ru.brirolor.updater.UpdateStorage

internal class UpdateInteractor(
    val appVersion: Long,
    val storage: UpdateStorage,
    private val remoteConfigFetcher: RemoteConfigFetcher,
    private val environment: UpdateEnvironment,
) {
    /**
     * Возвращает данные конфигурации из RemoteConfig
     * в которых описаны данные об актуальных версиях приложения
     */
    suspend fun fetchUpdateRemoteConfig(): UpdateRemoteConfig {
        // Fetch first, so both version reads see the newly activated values.
        remoteConfigFetcher.fetchRemoteConfig()
        return UpdateRemoteConfig(
            recommendedVersion = remoteConfigFetcher.getLong(environment.recommendedUpdateKey),
            supportedVersion = remoteConfigFetcher.getLong(environment.supportedUpdateKey),
        )
    }

    /**
     * False for a day after the recommended-update dialog of this app version was dismissed.
     */
    fun shouldShowRecommendedUpdateDialog(): Boolean {
        val postponeTime = storage.getLong("ru_brirolor_updater_version_postpone_time_$appVersion")
        return System.currentTimeMillis() - postponeTime > POSTPONE_UPDATE_PERIOD
    }

    internal companion object {
        /**
         * One day in milliseconds, which is 86400000.
         */
        val POSTPONE_UPDATE_PERIOD: Long = TimeUnit.DAYS.toMillis(1)
    }

}
