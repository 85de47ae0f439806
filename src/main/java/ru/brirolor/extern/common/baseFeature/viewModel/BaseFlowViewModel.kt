package ru.brirolor.extern.common.baseFeature.viewModel

import ru.brirolor.extern.common.navigation.ScreensProvider
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore

/**
 * Вьюмодель которая помимо [BaseViewModel] содержит хранилище навигации и провайдер экранов.
 */
abstract class BaseFlowViewModel : BaseViewModel() {

    /**
     * lateinit: reading either property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var navigationStore: NavigationStore

    protected lateinit var screensProvider : ScreensProvider
}
