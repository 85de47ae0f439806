/*
 * Builds the document flow container. Its init wires the dependency scope with the arguments and
 * the document flow store, then starts the store-effect handlers and the back handler. Navigation
 * begins only when startNavigation is called, which replaces the navigation stack with the
 * document flow screen.
 */
package ru.brirolor.extern.feature.documentflow.domain.flowContainer.decompose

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
import ru.brirolor.extern.common.navigation.cicerone.screens.ExternFragmentScreen
import ru.brirolor.extern.common.navigation.domain.store.newRoot
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.documentFlow.DocumentFlowArgs
import ru.brirolor.extern.feature.documentflow.di.FeatureDocumentFlowModule
import ru.brirolor.extern.feature.documentflow.domain.disposeDss.DisposeDssAsyncHandler
import ru.brirolor.extern.feature.documentflow.domain.store.DefaultDocumentFlowStore
import ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowCoreStore
import ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowStore
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.DocumentFlowFragment

import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import toothpick.ktp.extension.getInstance

/**
 * ComponentContext and DisposableScope are delegated, so lifecycle, back handling and disposal
 * come from the supplied context.
 */
class DefaultDocumentFlowContainerComponent(
    context: DefaultComponentContext,
    parentScope: Scope,
    args: DocumentFlowArgs,
    val dependencies: DocumentFlowContainerDependencies,
) : FlowContainerComponent, ComponentContext by context, DisposableScope by context.disposableScope() {

    init {
        val coroutineScope = cancelableCoroutineScope()

        // Устанавливает в скоуп стор документооборота и, при наличии, StateKeeper
        val storeModuleInstaller = { scope: Scope ->
            if (stateKeeper != null) {
                scope.installModule {
                    bind<StateKeeper>().toInstance(stateKeeper)
                }
            }
            val store = scope.getInstance(DefaultDocumentFlowStore::class.java)
            scope.installModules(
                module {
                    // The same store instance is bound under both interfaces, so consumers of
                    // either one share a single state.
                    bind<DocumentFlowCoreStore>().toInstance(store as DocumentFlowCoreStore)
                    bind<DocumentFlowStore>().toInstance(store as DocumentFlowStore)
                }
            )
        }

        // The arguments are bound on the parent scope before storeModuleInstaller resolves the
        // store from that scope.
        parentScope.installModule {
            bind(DocumentFlowArgs::class.java).toInstance(args)
        }

        // The store bindings go in first and the feature module second, all on parentScope itself,
        // because installModules returns the scope it was called on.
        val scope: Scope = storeModuleInstaller(parentScope)
            .installModules(FeatureDocumentFlowModule())

        val disposingAsyncHandler = scope.getInstance<DisposeDssAsyncHandler>()
        // Collection runs in the cancelable coroutine scope and stops when that scope is canceled.
        disposingAsyncHandler.observeStoreEffects().launchIn(coroutineScope.coroutineScope)

        // Handed to disposeLater so the navigation effect handling is released together with this
        // component's disposable scope.
        disposeLater(dependencies.flowNavigationAsyncHandler.observeStoreEffects())

        // Back presses are routed to the shared navigation store.
        backHandler.defaultBackHandler(dependencies.navigationStore)
    }

    /**
     * Not called from init; the owner must call it to show the first screen.
     */
    override fun startNavigation() {
        dependencies.navigationStore.newRoot(ExternFragmentScreen("documentFlow") { DocumentFlowFragment() })
    }
}
