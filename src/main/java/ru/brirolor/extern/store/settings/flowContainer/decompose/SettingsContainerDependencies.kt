/*
 * Bundles the navigation handler and store that the settings container observes, sends back
 * presses to and navigates with.
 */
package ru.brirolor.extern.store.settings.flowContainer.decompose

import ru.brirolor.extern.common.navigation.domain.FlowNavigationAsyncHandler
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore

class SettingsContainerDependencies(
    val flowNavigationAsyncHandler: FlowNavigationAsyncHandler,
    val navigationStore: NavigationStore,
)
