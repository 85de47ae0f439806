/*
 * Wires the PIN lock's objects from one PinConfig, creating each lazily on first access and then
 * reusing it. Both repositories receive the same secureStorage, which is created by
 * config.secureManager, so the PIN path and the biometric settings path work against one storage
 * object.
 */
package ru.brirolor.pinlock.di

import ru.brirolor.pinlock.PinConfig
import ru.brirolor.pinlock.interactor.PinInteractor
import ru.brirolor.pinlock.interactor.PinSensorInteractor
import ru.brirolor.pinlock.migration.PinMigrations
import ru.brirolor.pinlock.presentation.PinContextHolder
import ru.brirolor.pinlock.repository.PinRepository
import ru.brirolor.pinlock.repository.PinSettingsRepository

internal class PinScope(
    val config: PinConfig
) {

    /**
     * The companion is given the PinScope constructor reference as its factory for building a
     * scope from a PinConfig.
     */
    companion object : PinScopeHolder<PinConfig, PinScope>(::PinScope)

    val pinInteractor by lazy {
        val repository = PinRepository(
            config.storage,
            secureStorage
        )
        PinInteractor(
            repository,
            config.expiration,
            config.secureManager
        )
    }

    val pinSensorInteractor by lazy {
        val settingsRepository = PinSettingsRepository(
            config.storage,
            secureStorage
        )
        PinSensorInteractor(
            config.application,
            settingsRepository,
            config.secureManager
        )
    }

    /**
     * Both interactor initialisers read this property, and lazy caching means createSecureStorage
     * runs at most once per scope.
     */
    val secureStorage by lazy {
        config.secureManager.createSecureStorage()
    }

    val contextHolder by lazy {
        PinContextHolder()
    }

    val migrations by lazy {
        PinMigrations(config.storage)
    }

}
