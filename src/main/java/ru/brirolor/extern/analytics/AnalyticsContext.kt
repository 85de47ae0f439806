/*
 * Lets callers set the user id and email for analytics.
 */
package ru.brirolor.extern.analytics

interface AnalyticsContext {
    fun setUserContext(
        id: String,
        email: String
    )
}
