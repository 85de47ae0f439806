/*
 * Binds app-wide navigation: one reducer-backed store under both store interfaces, and one
 * Cicerone whose router and navigator holder are injected. Because this is an object, its init
 * runs once, and every scope that installs it shares these instances.
 */
package ru.brirolor.extern.common.navigation.di

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import ru.brirolor.extern.common.navigation.cicerone.router.MainAppRouter
import ru.brirolor.extern.common.navigation.domain.DefaultMainNavigationAsyncHandler
import ru.brirolor.extern.common.navigation.domain.MainNavigationAsyncHandler
import ru.brirolor.extern.common.navigation.domain.NavigationReducer
import ru.brirolor.extern.common.navigation.domain.store.DefaultNavigationStore
import ru.brirolor.extern.common.navigation.domain.store.NavigationCoreStore
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore
import toothpick.config.Module
import toothpick.ktp.binding.bind

object NavigationModule : Module() {
    init {
        // Globals
        val navigationReducer = NavigationReducer()
        val navigationStore = DefaultNavigationStore(navigationReducer)

        val inMemoryCicerone = Cicerone.create(MainAppRouter())
        val mainRouter = inMemoryCicerone.router

        bind<MainAppRouter>().toInstance(mainRouter)
        // The holder comes from the same Cicerone as the router, so commands sent through
        // MainAppRouter reach whatever navigator is set on this holder.
        bind<NavigatorHolder>().toInstance(inMemoryCicerone.getNavigatorHolder())

        bind<NavigationCoreStore>().toInstance(navigationStore)
        bind<NavigationStore>().toInstance(navigationStore)

        // One instance per scope where this module is installed.
        bind<MainNavigationAsyncHandler>()
            .toClass(DefaultMainNavigationAsyncHandler::class)
            .singleton()
    }
}
