/*
 * Reducer for the document screen that keeps a screens provider and wraps any list of analytics
 * events into one analytics effect.
 */
package ru.brirolor.extern.feature.documentflow.domain.document

import ru.brirolor.extern.common.navigation.ScreensProvider
import ru.brirolor.extern.common.shared.base.analytics.AnalyticsEvent
import ru.brirolor.extern.common.shared.base.reducer.BaseReducer

/**
 * screensProvider is a public property, so callers outside the reducer can reach it.
 */
class DocumentReducer(val screensProvider: ScreensProvider) : BaseReducer() {

    /** Одно событие аналитики со всеми переданными событиями. */
    fun sendAnalyticsEvents(events: List<AnalyticsEvent>) = analyticsEffect(*events.toTypedArray())
}
