/*
 * Builds the organization filter flow at construction. It fills a dependency scope with the
 * arguments, an optional state keeper and the store, then installs the feature module. It then
 * starts observing feature and navigation effects and routes system back to the navigation store.
 * That work is tied to the component context through a cancellable coroutine scope and
 * disposables. The first screen appears only when startNavigation makes the filter screen the new
 * root.
 */
package ru.brirolor.extern.feature.filters.organization.domain.filterOrganizationContainer.decompose

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.statekeeper.StateKeeper

import kotlinx.coroutines.flow.launchIn

import ru.brirolor.extern.common.baseFeature.decompose.FlowContainerComponent
import ru.brirolor.extern.common.baseFeature.disposableScope.DisposableScope
import ru.brirolor.extern.common.baseFeature.disposableScope.cancelableCoroutineScope
import ru.brirolor.extern.common.baseFeature.disposableScope.disposableScope
import ru.brirolor.extern.common.baseFeature.extensions.defaultBackHandler
import ru.brirolor.extern.common.baseFeature.extensions.installModule
import ru.brirolor.extern.common.navigation.domain.store.newRoot
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.organizationFilters.FilterOrganizationArgs
import ru.brirolor.extern.common.shared.store.CoreStore
import ru.brirolor.extern.feature.filters.organization.di.FeatureFilterOrganizationModule
import ru.brirolor.extern.feature.filters.organization.domain.FilterOrganizationAsyncHandler
import ru.brirolor.extern.feature.filters.organization.domain.store.DefaultFilterOrganizationStore
import ru.brirolor.extern.feature.filters.organization.domain.store.FilterOrganizationCoreStore
import ru.brirolor.extern.feature.filters.organization.domain.store.FilterOrganizationStore
import ru.brirolor.extern.feature.filters.organization.navigation.FilterNavigation

import toothpick.Scope
import toothpick.config.Module
import toothpick.ktp.binding.bind

class DefaultFilterOrganizationContainerComponent(
    context: DefaultComponentContext,
    private val scope: Scope,
    private val args: FilterOrganizationArgs,
    private val dependencies: FilterOrganizationContainerDependencies,
) : FlowContainerComponent,
    ComponentContext by context,
    DisposableScope by context.disposableScope() {

    init {
        // The effect collection launched below runs in this scope, so it lasts only as long as
        // this scope does.
        val cancellableCoroutineScope = context.cancelableCoroutineScope()

        scope.apply {

            installModule {
                bind<FilterOrganizationArgs>().toInstance(args)
            }

            // The store is bound before the feature module is installed, so the module's bindings
            // are added to a scope that already holds the store.
            val createScope = storeModuleInstaller(this)

            val module = FeatureFilterOrganizationModule()
            createScope.installModules(module)

            // This handler is resolved only after both modules are installed, and its effects are
            // collected until the coroutine scope is cancelled.
            getInstance(FilterOrganizationAsyncHandler::class.java)
                .observeStoreEffects()
                .launchIn(cancellableCoroutineScope.coroutineScope)

            // The returned subscription is handed to disposeLater, so it is released together with
            // this component's disposable scope.
            disposeLater(dependencies.flowNavigationAsyncHandler.observeStoreEffects())

            context.backHandler.defaultBackHandler(dependencies.navigationStore)
        }
    }

    // Binds the store instance under both its core and public store types
    private fun storeModuleInstaller(scope: Scope): Scope {
        // The state keeper is bound only when one exists, and before the store is resolved below,
        // so it is already in the scope at that point.
        stateKeeper?.let {
            scope.installModule {
                bind<StateKeeper>().toInstance(it)
            }
        }

        val module = object : Module() {
            init {
                val storeInstance: CoreStore? = scope.getInstance(
                    DefaultFilterOrganizationStore::class.java
                )
                // One instance is bound under both types, so both bindings share its state. Either
                // cast throws ClassCastException if the instance does not implement that type.
                bind<FilterOrganizationCoreStore>().toInstance(storeInstance as FilterOrganizationCoreStore)
                bind<FilterOrganizationStore>().toInstance(storeInstance as FilterOrganizationStore)
            }
        }

        return scope.installModules(module)
    }

    override fun startNavigation() {
        dependencies.navigationStore.newRoot(
            FilterNavigation.filterOrganizationScreen(args),
        )
    }
}
