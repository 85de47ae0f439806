/*
 * Toothpick module that supplies CabinetManager through CabinetManagerProvider and caches the
 * provided object as a singleton.
 */
package ru.brirolor.extern.di.module

import ru.brirolor.cabinet.CabinetManager
import ru.brirolor.extern.di.provider.CabinetManagerProvider

import toothpick.config.Module

class CurrentUserModule : Module() {
    init {
        bind(CabinetManager::class.java).toProvider(CabinetManagerProvider::class.java).providesSingleton()
    }
}
