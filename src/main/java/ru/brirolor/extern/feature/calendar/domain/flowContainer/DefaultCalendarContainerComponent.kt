/*
 * Sets up the calendar feature's flow container. Construction configures the dependency scope and
 * starts store-effect observation and back handling. Later, startNavigation builds the first
 * screen stack from the notification that opened the flow. Bindings are installed in a fixed
 * order: the state keeper, then one store bound under two interfaces, then FeatureCalendarModule.
 * Back presses go through the shared navigation store.
 */
package ru.brirolor.extern.feature.calendar.domain.flowContainer

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.statekeeper.StateKeeper

import io.reactivex.disposables.Disposable

import ru.brirolor.extern.common.baseFeature.decompose.FlowContainerComponent
import ru.brirolor.extern.common.baseFeature.disposableScope.disposableScope
import ru.brirolor.extern.common.baseFeature.extensions.defaultBackHandler
import ru.brirolor.extern.common.baseFeature.extensions.installModule
import ru.brirolor.extern.common.navigation.domain.store.newRoot
import ru.brirolor.extern.common.navigation.domain.store.newRootChain
import ru.brirolor.extern.common.shared.entity.notification.NotificationPayload
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.documentStub.DocumentStubArgs
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.documentStub.DocumentStubArgs.Type.SfrStub
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.documentStub.DocumentStubArgs.Type.UnknownDocumentFlowStub
import ru.brirolor.extern.feature.calendar.di.FeatureCalendarModule
import ru.brirolor.extern.feature.calendar.domain.store.CalendarCoreStore
import ru.brirolor.extern.feature.calendar.domain.store.CalendarStore
import ru.brirolor.extern.feature.calendar.domain.store.DefaultCalendarStore
import ru.brirolor.extern.feature.calendar.navigation.CalendarNavigation

import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import toothpick.ktp.extension.getInstance

internal class DefaultCalendarContainerComponent(
    componentContext: DefaultComponentContext,
    scope: Scope,
    private val notificationPayload: NotificationPayload,
    private val dependencies: CalendarContainerDependencies,
) : FlowContainerComponent, ComponentContext by componentContext {

    /**
     * Must stay declared above init, because property initializers and init blocks run in source
     * order and init already calls disposeLater.
     */
    private val disposables = componentContext.disposableScope()

    init {
        // The StateKeeper is bound only when the context supplies one; otherwise no StateKeeper
        // binding is added.
        componentContext.stateKeeper?.let { stateKeeper ->
            scope.installModule {
                bind<StateKeeper>().toInstance(stateKeeper)
            }
        }

        // The same store instance is exposed under both store interfaces
        scope.installModules(
            module {
                // Resolved while this module is being built, which happens before
                // FeatureCalendarModule is installed.
                val store = scope.getInstance<DefaultCalendarStore>()
                bind<CalendarCoreStore>().toInstance(store)
                bind<CalendarStore>().toInstance(store)
            },
        ).installModules(FeatureCalendarModule())

        with(dependencies) {
            // The effect subscription is kept in disposables rather than dropped.
            flowNavigationAsyncHandler.observeStoreEffects().disposeLater()
            componentContext.backHandler.defaultBackHandler(navigationStore)
        }
    }

    override fun startNavigation() {
        with(dependencies) {
            // For example, DocumentSfrStub gives a chain of the calendar screen followed by the
            // SfrStub document stub, and any payload not listed below starts no navigation.
            when (notificationPayload) {
                is NotificationPayload.DocumentFlow,
                NotificationPayload.None -> navigationStore.newRoot(CalendarNavigation.calendarFragmentScreen())

                // Both stub cases keep the calendar screen as the first entry, so the stub opens
                // above it; only DocumentFlowStub forwards its title and subtitle.
                NotificationPayload.DocumentSfrStub ->
                    navigationStore.newRootChain(
                        CalendarNavigation.calendarFragmentScreen(),
                        screensProvider.documentStub(DocumentStubArgs(SfrStub)),
                    )

                is NotificationPayload.DocumentFlowStub ->
                    navigationStore.newRootChain(
                        CalendarNavigation.calendarFragmentScreen(),
                        screensProvider.documentStub(
                            DocumentStubArgs(UnknownDocumentFlowStub(notificationPayload.title, notificationPayload.subtitle)),
                        ),
                    )

                else -> Unit
            }
        }
    }

    /**
     * Member extension used in init so that each subscription is registered with this component's
     * disposables.
     */
    fun Disposable.disposeLater() {
        disposables.disposeLater(this)
    }
}
