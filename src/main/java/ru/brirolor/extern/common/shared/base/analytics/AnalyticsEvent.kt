/*
 * Marker interface with no members; SendAnalyticsEvents carries lists of it.
 */
package ru.brirolor.extern.common.shared.base.analytics

interface AnalyticsEvent
