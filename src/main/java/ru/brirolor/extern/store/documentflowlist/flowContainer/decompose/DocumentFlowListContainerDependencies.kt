/*
 * Groups what the document-flow list container needs: the handler whose effects it observes, the
 * store it drives and the provider that builds the flow route.
 */
package ru.brirolor.extern.store.documentflowlist.flowContainer.decompose

import ru.brirolor.extern.common.navigation.ScreensProvider
import ru.brirolor.extern.common.navigation.domain.FlowNavigationAsyncHandler
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore

class DocumentFlowListContainerDependencies(
    val flowNavigationAsyncHandler: FlowNavigationAsyncHandler,
    val navigationStore: NavigationStore,
    val screensProvider: ScreensProvider,
)
