/*
 * Describes an event type by its sent name and analytics category.
 */
package ru.brirolor.extern.analytics

interface AnalyticsEventType {
    val eventName: String
    val category: AnalyticsCategory
}
