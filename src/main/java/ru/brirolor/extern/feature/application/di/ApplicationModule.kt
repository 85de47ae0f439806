package ru.brirolor.extern.feature.application.di

import ru.brirolor.extern.common.shared.store.global.GlobalCoreStore
import ru.brirolor.extern.feature.application.ApplicationAsyncHandler
import ru.brirolor.extern.feature.application.ApplicationCoreStore
import ru.brirolor.extern.feature.application.ApplicationStore
import ru.brirolor.extern.feature.application.DefaultApplicationAsyncHandler
import ru.brirolor.extern.feature.application.DefaultApplicationStore
import ru.brirolor.extern.store.global.DefaultGlobalStore
import ru.brirolor.extern.store.global.GlobalStore

import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * App-wide stores, installed in the root scope. Each store is one singleton: its core-store view
 * is handed out by a provider that reads the stateful binding, so the async handlers and the
 * screens share the same instance.
 */
class ApplicationModule : Module() {
    init {
        bind<ApplicationStore>().toClass<DefaultApplicationStore>().singleton()
        bind<ApplicationCoreStore>().toProvider(ApplicationCoreStoreProvider::class)
        bind<ApplicationAsyncHandler>().toClass<DefaultApplicationAsyncHandler>().singleton()

        // GlobalState (restored or the start state) is bound by MainActivity before the store is
        // first requested.
        bind<GlobalStore>().toClass<DefaultGlobalStore>().singleton()
        bind<GlobalCoreStore>().toProvider(GlobalCoreStoreProvider::class)
    }
}
