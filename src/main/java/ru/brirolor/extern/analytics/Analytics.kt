package ru.brirolor.extern.analytics

import ru.brirolor.extern.common.shared.base.analytics.AnalyticsEvent

/**
 * Implementations may silently skip event types they do not support.
 */
interface Analytics {
    fun sendAnalyticEvent(event: AnalyticsEvent)
}
