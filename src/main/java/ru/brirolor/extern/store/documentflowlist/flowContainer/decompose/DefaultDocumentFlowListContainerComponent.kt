/*
 * Sets up the document-flow list feature as a navigation container. Construction installs the
 * feature's module into the given scope, starts observing the flow navigation handler's effects
 * with the subscription kept in the component's disposable scope, and routes back presses to the
 * navigation store. startNavigation then builds the back stack from the payload the component was
 * created with. A DocumentFlow payload makes the list the root and pushes the flow container on
 * top of it, while every other payload only sets the list as the root.
 */
package ru.brirolor.extern.store.documentflowlist.flowContainer.decompose

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext

import io.reactivex.disposables.Disposable

import ru.brirolor.extern.common.baseFeature.decompose.FlowContainerComponent
import ru.brirolor.extern.common.baseFeature.disposableScope.DefaultDisposableScope
import ru.brirolor.extern.common.baseFeature.disposableScope.disposableScope
import ru.brirolor.extern.common.baseFeature.extensions.defaultBackHandler
import ru.brirolor.extern.common.navigation.cicerone.screens.ExternFragmentScreen
import ru.brirolor.extern.common.navigation.domain.store.DefaultNavigationAction
import ru.brirolor.extern.common.navigation.domain.store.newRoot
import ru.brirolor.extern.common.shared.entity.notification.NotificationPayload
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.documentFlow.DocumentFlowArgs
import ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListFragment
import ru.brirolor.extern.presentation.documentflowlist.di.FeatureDocumentFlowListModule

import toothpick.Scope

class DefaultDocumentFlowListContainerComponent(
    context: DefaultComponentContext,
    scope: Scope,
    private val notificationPayload: NotificationPayload,
    private val dependencies: DocumentFlowListContainerDependencies,
) : FlowContainerComponent, ComponentContext by context {

    /**
     * Holds the subscriptions handed over through disposeLater, obtained from the component
     * context.
     */
    private val disposables: DefaultDisposableScope = context.disposableScope()

    init {
        scope.installModules(FeatureDocumentFlowListModule())
        // The effects subscription stays alive until the disposable scope releases it.
        dependencies.flowNavigationAsyncHandler.observeStoreEffects().disposeLater()
        context.backHandler.defaultBackHandler(dependencies.navigationStore)
    }

    override fun startNavigation() {
        when (notificationPayload) {
            is NotificationPayload.DocumentFlow -> {
                // Carries the flow id taken from the notification, and the second argument is
                // always true here.
                val arguments = DocumentFlowArgs(notificationPayload.documentFlowId, true)
                // The root is replaced first so that the list sits under the flow screen pushed
                // next.
                dependencies.navigationStore.newRoot(
                    ExternFragmentScreen("documentFlowList") { DocumentFlowListFragment() }
                )
                val route = dependencies.screensProvider.documentFlowContainer(arguments)
                dependencies.navigationStore.proceed(
                    DefaultNavigationAction.NavigateTo(
                        route,
                    )
                )
            }
            is NotificationPayload.DocumentFlowStub,
            NotificationPayload.DocumentSfrStub,
            NotificationPayload.None -> {
                // Stub and None payloads open no flow and only show the list.
                dependencies.navigationStore.newRoot(
                    ExternFragmentScreen("documentFlowList") { DocumentFlowListFragment() }
                )
            }
        }
    }

    /**
     * Lets any Disposable inside this class register itself with the disposables scope.
     */
    fun Disposable.disposeLater() {
        disposables.disposeLater(this)
    }
}
