package ru.brirolor.extern.store.main

import ru.brirolor.extern.common.navigation.ScreensProvider
import ru.brirolor.extern.common.shared.base.reducer.BaseReducer

/**
 * The main screen's reducer; screensProvider is its only dependency.
 */
class MainReducer(
    val screensProvider: ScreensProvider
) : BaseReducer()
