package ru.brirolor.extern.feature.documentflow.domain.document

import ru.brirolor.extern.common.navigation.ScreensProvider
import ru.brirolor.extern.common.shared.base.reducer.BaseReducer

/**
 * Adds no members to BaseReducer and only holds screensProvider.
 */
class DocumentReducer(private val screensProvider: ScreensProvider) : BaseReducer()
