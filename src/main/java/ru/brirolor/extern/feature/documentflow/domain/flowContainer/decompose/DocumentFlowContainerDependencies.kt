package ru.brirolor.extern.feature.documentflow.domain.flowContainer.decompose

import javax.inject.Inject

import ru.brirolor.extern.common.navigation.ScreensProvider
import ru.brirolor.extern.common.navigation.domain.FlowNavigationAsyncHandler
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore

/**
 * Зависимости, необходимые для навигации в контейнере [DefaultDocumentFlowContainerComponent]
 */
class DocumentFlowContainerDependencies @Inject constructor(
    val flowNavigationAsyncHandler: FlowNavigationAsyncHandler,
    val navigationStore: NavigationStore,
    val screensProvider: ScreensProvider
)
