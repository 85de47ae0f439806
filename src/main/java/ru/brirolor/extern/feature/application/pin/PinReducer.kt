/*
 * Declares a BaseReducer subclass that only carries a public ScreensProvider and adds no members
 * of its own.
 */
package ru.brirolor.extern.feature.application.pin

import ru.brirolor.extern.common.navigation.ScreensProvider
import ru.brirolor.extern.common.shared.base.reducer.BaseReducer

class PinReducer(val screensProvider: ScreensProvider) : BaseReducer()
