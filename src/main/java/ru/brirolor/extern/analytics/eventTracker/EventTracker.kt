/*
 * Defines how analytics events, with optional ordered parameters, and a user identifier are
 * reported.
 */
package ru.brirolor.extern.analytics.eventTracker

import ru.brirolor.extern.analytics.AnalyticsEventType

interface EventTracker {
    fun trackEvent(event: AnalyticsEventType, params: LinkedHashMap<String, Any?>?)

    fun setUserIdentifier(identifier: String)
}
