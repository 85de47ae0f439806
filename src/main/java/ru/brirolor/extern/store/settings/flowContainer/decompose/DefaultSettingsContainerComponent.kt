/*
 * Sets up the settings flow container. Construction binds the settings referer into the injection
 * scope, installs the settings feature module, subscribes to the flow navigation handler's store
 * effects and routes back presses to the navigation store. startNavigation then makes the settings
 * screen for the same referer the new navigation root.
 */
package ru.brirolor.extern.store.settings.flowContainer.decompose

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext

import io.reactivex.disposables.Disposable

import ru.brirolor.extern.common.baseFeature.decompose.FlowContainerComponent
import ru.brirolor.extern.common.baseFeature.disposableScope.DefaultDisposableScope
import ru.brirolor.extern.common.baseFeature.disposableScope.disposableScope
import ru.brirolor.extern.common.baseFeature.extensions.defaultBackHandler
import ru.brirolor.extern.common.baseFeature.extensions.installModule
import ru.brirolor.extern.common.navigation.domain.store.newRoot
import ru.brirolor.extern.common.shared.presentation.settings.SettingsReferer
import ru.brirolor.extern.presentation.settings.di.FeatureSettingsModule
import ru.brirolor.extern.presentation.settings.navigation.SettingsNavigation

import toothpick.Scope
import toothpick.ktp.binding.bind

class DefaultSettingsContainerComponent(
    context: DefaultComponentContext,
    scope: Scope,
    private val settingsReferer: SettingsReferer,
    private val dependencies: SettingsContainerDependencies,
) : FlowContainerComponent, ComponentContext by context {

    /**
     * Obtained from the component context; every subscription made through disposeLater is handed
     * to it.
     */
    private val disposableScope: DefaultDisposableScope = context.disposableScope()

    init {
        scope.installModule {
            // Bound as a fixed instance, so objects resolved from this scope receive the same
            // referer that startNavigation passes to the settings screen.
            bind<SettingsReferer>().toInstance(settingsReferer)
        }
        scope.installModules(FeatureSettingsModule())

        // The subscription is kept in disposableScope rather than dropped.
        dependencies.flowNavigationAsyncHandler.observeStoreEffects().disposeLater()
        context.backHandler.defaultBackHandler(dependencies.navigationStore)
    }

    override fun startNavigation() {
        dependencies.navigationStore.newRoot(
            SettingsNavigation.settingsScreen(settingsReferer)
        )
    }

    /**
     * Declared as a member, so this extension is only usable inside this class.
     */
    fun Disposable.disposeLater() {
        disposableScope.disposeLater(this)
    }
}
