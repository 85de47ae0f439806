/*
 * Builds the container for the single-filters flow. During construction it binds the screen
 * arguments, the state keeper and a single store instance into the given Toothpick scope, then
 * installs the feature module. It then starts collecting store effects from the async handler and
 * the flow navigation handler, and sends back presses to the navigation store. The order of these
 * steps matters because the store is resolved from the same scope while its bindings are being set
 * up.
 */
package ru.brirolor.extern.feature.filters.organization.domain.singleFilters.flow.decompose

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.statekeeper.StateKeeper

import kotlinx.coroutines.flow.launchIn

import ru.brirolor.extern.common.baseFeature.decompose.FlowContainerComponent
import ru.brirolor.extern.common.baseFeature.disposableScope.DisposableScope
import ru.brirolor.extern.common.baseFeature.disposableScope.disposableScope
import ru.brirolor.extern.common.baseFeature.disposableScope.cancelableCoroutineScope
import ru.brirolor.extern.common.baseFeature.extensions.defaultBackHandler
import ru.brirolor.extern.common.baseFeature.extensions.installModule
import ru.brirolor.extern.common.navigation.domain.store.newRoot
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.singleFilters.SingleFiltersArgs
import ru.brirolor.extern.feature.filters.organization.di.SingleFiltersModule
import ru.brirolor.extern.feature.filters.organization.domain.singleFilters.SingleFiltersAsyncHandler
import ru.brirolor.extern.feature.filters.organization.domain.singleFilters.store.DefaultSingleFiltersStore
import ru.brirolor.extern.feature.filters.organization.domain.singleFilters.store.SingleFiltersCoreStore
import ru.brirolor.extern.feature.filters.organization.domain.singleFilters.store.SingleFiltersStore
import ru.brirolor.extern.feature.filters.organization.navigation.SingleFiltersScreen

import toothpick.Scope
import toothpick.config.Module
import toothpick.ktp.binding.bind

internal class DefaultSingleFiltersContainerComponent(
    context: DefaultComponentContext,
    args: SingleFiltersArgs,
    scope: Scope,
    private val dependencies: SingleFiltersContainerDependencies,
) : FlowContainerComponent,
    ComponentContext by context,
    DisposableScope by context.disposableScope() {

    init {
        // Coroutines launched in this scope are tied to the context, so effect collection stops
        // when the context cancels it.
        val cancelableScope = context.cancelableCoroutineScope()

        // Binds the state keeper and the store under both of its interfaces, then returns the scope
        val storeModuleInstaller = { target: Scope ->
            stateKeeper?.let { keeper ->
                target.installModule { bind<StateKeeper>().toInstance(keeper) }
            }
            val storeModule = object : Module() {}
            val store = target.getInstance(DefaultSingleFiltersStore::class.java)
            storeModule.bind<SingleFiltersCoreStore>().toInstance(store)
            storeModule.bind<SingleFiltersStore>().toInstance(store)
            target.installModules(storeModule)
        }

        // The arguments are bound first because the installer resolves the store from this scope,
        // and the store's constructor needs SingleFiltersArgs.
        scope.installModule {
            bind(SingleFiltersArgs::class.java).toInstance(args)
        }
        // The feature module is installed on the scope that the installer returns, after the store
        // bindings already exist.
        storeModuleInstaller(scope).installModules(SingleFiltersModule())

        // The async handler's effect flow is launched in the cancelable scope; passing a null name
        // asks for the unnamed binding.
        scope
            .getInstance(SingleFiltersAsyncHandler::class.java, null)
            .observeStoreEffects()
            .launchIn(cancelableScope.coroutineScope)

        // The navigation effect subscription is handed to disposeLater, so it is released together
        // with this component's disposable scope.
        disposeLater(dependencies.flowNavigationAsyncHandler.observeStoreEffects())

        // Back presses are routed to the shared navigation store.
        context.backHandler.defaultBackHandler(dependencies.navigationStore)
    }

    /**
     * Replaces the navigation stack so that SingleFiltersScreen becomes its new root.
     */
    override fun startNavigation() = dependencies.navigationStore.newRoot(SingleFiltersScreen())
}
