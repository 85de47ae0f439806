/*
 * Groups the flow navigation handler, navigation store and screen provider the calendar flow
 * container needs, so they arrive as one internal constructor argument.
 */
package ru.brirolor.extern.feature.calendar.domain.flowContainer

import ru.brirolor.extern.common.navigation.ScreensProvider
import ru.brirolor.extern.common.navigation.domain.FlowNavigationAsyncHandler
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore

internal class CalendarContainerDependencies(
    val flowNavigationAsyncHandler: FlowNavigationAsyncHandler,
    val navigationStore: NavigationStore,
    val screensProvider: ScreensProvider,
)
