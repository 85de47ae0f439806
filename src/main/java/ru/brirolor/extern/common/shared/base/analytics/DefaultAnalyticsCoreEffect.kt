/*
 * Closed set of analytics effects; SendAnalyticsEvents carries the events to send.
 */
package ru.brirolor.extern.common.shared.base.analytics

sealed class DefaultAnalyticsCoreEffect : AnalyticsCoreEffect {
    data class SendAnalyticsEvents(val events: List<AnalyticsEvent>) : DefaultAnalyticsCoreEffect()
}
