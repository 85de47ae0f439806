/*
 * Declares the analytics entry points: one sends base events, one sends this package's events with
 * parameters, and one sets the user identity.
 */
package ru.brirolor.extern.analytics

import ru.brirolor.extern.common.shared.base.analytics.AnalyticsEvent

interface Analytics {
    fun sendAnalyticEvent(event: AnalyticsEvent)

    fun trackEvent(event: ru.brirolor.extern.analytics.AnalyticsEvent, params: Map<String, Any?> = emptyMap()) =
        trackEventInternal(event, params)

    fun trackEventInternal(event: ru.brirolor.extern.analytics.AnalyticsEvent, parameters: Map<String, Any?>)

    fun setUserContext(id: String, email: String)
}
