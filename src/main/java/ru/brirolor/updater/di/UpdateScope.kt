/*
 * Builds the updater's objects from one UpdateConfig and creates each one on first access. The
 * remote config fetcher is chosen by config.updateSource. It is shared by the interactor and the
 * navigation handler, so the backend SDK is set up once. The companion passes the constructor
 * reference to UpdateScopeHolder, which builds the scope from a config.
 */
package ru.brirolor.updater.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.yandex.varioqub.config.Varioqub
import com.yandex.varioqub.config.VarioqubSettings
import ru.brirolor.updater.UpdateConfig
import ru.brirolor.updater.UpdateContextHolder
import ru.brirolor.updater.UpdateHandler
import ru.brirolor.updater.UpdateSource
import ru.brirolor.updater.domain.FirebaseRemoteConfigFetcher
import ru.brirolor.updater.domain.RemoteConfigFetcher
import ru.brirolor.updater.domain.UpdateInteractor
import ru.brirolor.updater.domain.VarioqubRemoteConfigFetcher
import ru.brirolor.updater.presentation.UpdateNavigationHandler

internal class UpdateScope(
    private val config: UpdateConfig,
) {

    /**
     * No locking is used, so each lazy below expects its first access to come from a single
     * thread.
     */
    private val mode = LazyThreadSafetyMode.NONE

    /**
     * Building the interactor reads remoteConfigFetcher, so its first access also initializes the
     * chosen backend SDK.
     */
    val updateInteractor: UpdateInteractor by lazy(mode) {
        UpdateInteractor(
            config.appVersion,
            config.storage,
            remoteConfigFetcher,
            config.environment,
        )
    }

    val contextHolder: UpdateContextHolder by lazy(mode) {
        UpdateContextHolder()
    }

    /**
     * Creating the handler resolves contextHolder and updateInteractor through their own lazies
     * first.
     */
    val updateHandler: UpdateHandler by lazy(mode) {
        UpdateHandler(contextHolder, updateInteractor)
    }

    private val remoteConfigFetcher: RemoteConfigFetcher by lazy(mode) {
        val updateSource = config.updateSource
        val environment = config.environment
        when (updateSource) {
            is UpdateSource.Firebase -> {
                // Firebase gets the fetch interval in seconds, while Varioqub below gets the same
                // environment value in milliseconds.
                val configSettings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(environment.fetchInterval.seconds)
                    .build()
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                remoteConfig.setConfigSettingsAsync(configSettings)
                FirebaseRemoteConfigFetcher(remoteConfig)
            }

            is UpdateSource.Varioqub -> {
                val varioqubSettings = VarioqubSettings.Builder("appmetrica.null")
                    .withThrottleInterval(environment.fetchInterval.millis)
                    .build()
                // Varioqub must be initialized with the application before the fetcher is
                // returned, because VarioqubRemoteConfigFetcher works through the static Varioqub
                // object.
                Varioqub.init(varioqubSettings, config.application)
                VarioqubRemoteConfigFetcher()
            }
        }
    }

    /**
     * Uses the same fetcher instance as updateInteractor, so both read one backend's activated
     * values.
     */
    val navigationHandler: UpdateNavigationHandler by lazy(mode) {
        UpdateNavigationHandler(
            environment = config.environment,
            remoteConfigFetcher = remoteConfigFetcher,
            onUpdate = config.onUpdate
        )
    }

    companion object : UpdateScopeHolder<UpdateConfig, UpdateScope>(::UpdateScope)
}
