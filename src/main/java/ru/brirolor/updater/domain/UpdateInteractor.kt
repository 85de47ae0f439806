package ru.brirolor.updater.domain

import java.util.concurrent.TimeUnit
import ru.brirolor.updater.UpdateEnvironment
import ru.brirolor.updater.UpdateRemoteConfig
import ru.brirolor.updater.UpdateStorage

internal class UpdateInteractor(
    private val appVersion: Long,
    private val storage: UpdateStorage,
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
            recommendedUpdateVersion = remoteConfigFetcher.getLong(environment.recommendedUpdateKey),
            supportedUpdateVersion = remoteConfigFetcher.getLong(environment.supportedUpdateKey),
        )
    }

    internal companion object {
        /**
         * One day in milliseconds, which is 86400000.
         */
        val POSTPONE_UPDATE_PERIOD: Long = TimeUnit.DAYS.toMillis(1)
    }

}
