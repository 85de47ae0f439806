/*
 * Binds one navigation flow: it wraps the app-wide MainAppRouter in a new FlowRouter with its own
 * named Cicerone and binds a fresh reducer-backed store under both store interfaces. Each new
 * module instance creates its own router, Cicerone and store, so each scope that installs one gets
 * separate flow state.
 */
package ru.brirolor.extern.common.navigation.di

import com.github.terrakok.cicerone.Cicerone
import ru.brirolor.extern.common.navigation.cicerone.router.FlowRouter
import ru.brirolor.extern.common.navigation.cicerone.router.MainAppRouter
import ru.brirolor.extern.common.navigation.domain.DefaultFlowNavigationAsyncHandler
import ru.brirolor.extern.common.navigation.domain.FlowNavigationAsyncHandler
import ru.brirolor.extern.common.navigation.domain.NavigationReducer
import ru.brirolor.extern.common.navigation.domain.store.DefaultNavigationStore
import ru.brirolor.extern.common.navigation.domain.store.NavigationCoreStore
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore
import toothpick.config.Module
import toothpick.ktp.KTP
import toothpick.ktp.binding.bind

class NavigationFlowModule : Module() {
    init {
        // Globals
        val mainAppRouter = KTP.openRootScope().getInstance(MainAppRouter::class.java)

        val flowRouter = FlowRouter(mainAppRouter)
        val flowCicerone = Cicerone.create(flowRouter)
        bind<Cicerone<FlowRouter>>()
            .withName("FlowCiceroneDependency")
            .toInstance(flowCicerone)
        bind<FlowRouter>().toInstance(flowRouter)

        val flowNavigationReducer = NavigationReducer()
        val flowNavigationStore =
            DefaultNavigationStore(flowNavigationReducer)

        bind<NavigationCoreStore>().toInstance(flowNavigationStore)
        bind<NavigationStore>().toInstance(flowNavigationStore)

        // With no singleton(), each injection gets a new DefaultFlowNavigationAsyncHandler.
        bind<FlowNavigationAsyncHandler>()
            .toClass(DefaultFlowNavigationAsyncHandler::class)
    }
}
