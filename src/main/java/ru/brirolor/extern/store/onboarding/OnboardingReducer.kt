/*
 * Onboarding screen reducer built on BaseReducer; screensProvider is its only dependency.
 */
package ru.brirolor.extern.store.onboarding

import ru.brirolor.extern.common.navigation.ScreensProvider
import ru.brirolor.extern.common.shared.base.reducer.BaseReducer

class OnboardingReducer(
    val screensProvider: ScreensProvider
) : BaseReducer()
