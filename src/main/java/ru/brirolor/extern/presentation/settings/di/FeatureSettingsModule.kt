/*
 * Toothpick module that binds SettingsAsyncHandler to DefaultSettingsAsyncHandler as a singleton,
 * so the installing scope shares one instance.
 */
package ru.brirolor.extern.presentation.settings.di

import ru.brirolor.extern.store.settings.DefaultSettingsAsyncHandler
import ru.brirolor.extern.store.settings.SettingsAsyncHandler

import toothpick.config.Module
import toothpick.ktp.binding.bind

class FeatureSettingsModule : Module() {

    init {
        bind<SettingsAsyncHandler>().toClass<DefaultSettingsAsyncHandler>().singleton()
    }
}
