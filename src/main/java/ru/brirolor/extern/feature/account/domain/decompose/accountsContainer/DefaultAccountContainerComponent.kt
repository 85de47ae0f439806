/*
 * Sets up the account flow. On creation it fills the given Toothpick scope with the saved-state
 * keeper, one shared account store and the feature module. It then starts collecting the account
 * handler's coroutine effects and the navigation handler's Rx effects, and routes back presses to
 * the navigation store. startNavigation puts the account list at the navigation root.
 */
package ru.brirolor.extern.feature.account.domain.decompose.accountsContainer

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.statekeeper.StateKeeper

import io.reactivex.disposables.Disposable

import kotlinx.coroutines.flow.launchIn

import ru.brirolor.extern.common.baseFeature.decompose.FlowContainerComponent
import ru.brirolor.extern.common.baseFeature.disposableScope.cancelableCoroutineScope
import ru.brirolor.extern.common.baseFeature.disposableScope.disposableScope
import ru.brirolor.extern.common.baseFeature.extensions.defaultBackHandler
import ru.brirolor.extern.common.baseFeature.extensions.installModule
import ru.brirolor.extern.common.navigation.cicerone.screens.ExternFragmentScreen
import ru.brirolor.extern.common.navigation.domain.store.newRoot
import ru.brirolor.extern.feature.account.di.FeatureAccountModule
import ru.brirolor.extern.feature.account.domain.AccountAsyncHandler
import ru.brirolor.extern.feature.account.domain.store.AccountCoreStore
import ru.brirolor.extern.feature.account.domain.store.AccountStore
import ru.brirolor.extern.feature.account.domain.store.DefaultAccountStore
import ru.brirolor.extern.feature.account.presentation.account.AccountListFragment

import toothpick.Scope
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.extension.getInstance

internal class DefaultAccountContainerComponent(
    context: DefaultComponentContext,
    scope: Scope,
    private val dependencies: AccountContainerDependencies,
) : FlowContainerComponent, ComponentContext by context {

    /**
     * Receives the Rx subscriptions handed to disposeLater; nothing in this class disposes them
     * one by one.
     */
    private val disposables = context.disposableScope()
    /**
     * Coroutine scope in which the account handler's effect flow is collected; that collection
     * runs only while this scope is active.
     */
    private val cancelableScope = context.cancelableCoroutineScope()

    init {
        // The keeper is bound only when the context has one. It must be bound before the store is
        // resolved below, because DefaultAccountStore takes a StateKeeper in its constructor.
        context.stateKeeper?.let { savedStateKeeper ->
            scope.installModule {
                bind<StateKeeper>()
                    .toInstance(savedStateKeeper)
            }
        }

        // Binds the account store instance to both of its store interfaces.
        scope.installModules(
            object : Module() {
                // Resolved once so both interfaces get the same object, and actions sent through
                // AccountCoreStore change the state that AccountStore observers see.
                val store = scope.getInstance<DefaultAccountStore>()
                init {
                    bind<AccountCoreStore>().toInstance(store)
                    bind<AccountStore>().toInstance(store)
                }
            }
        )
        // Installed after the store bindings, so any binding in this module that needs a store
        // interface can already resolve it.
        scope.installModules(FeatureAccountModule())

        // Despite the variable name, this is the async handler. Its effects are a coroutine flow
        // collected in cancelableScope, while the navigation effects below are an Rx stream kept
        // in disposables.
        val accountReducer = scope.getInstance<AccountAsyncHandler>()
        accountReducer.observeStoreEffects()
            .launchIn(cancelableScope.coroutineScope)

        dependencies.flowNavigationAsyncHandler
            .observeStoreEffects()
            .disposeLater()

        // Back handling delegation
        context.backHandler.defaultBackHandler(dependencies.navigationStore)
    }

    /**
     * Member extension, so it is callable only inside this component; it passes the subscription
     * to disposables.
     */
    fun Disposable.disposeLater() {
        disposables.disposeLater(this)
    }

    /**
     * Makes a single account list screen, keyed "Accounts", the new navigation root.
     */
    override fun startNavigation() {
        dependencies.navigationStore.newRoot(ExternFragmentScreen("Accounts") { AccountListFragment() })
    }
}
