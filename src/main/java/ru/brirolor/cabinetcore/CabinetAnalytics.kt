/*
 * Reports change-action outcomes: success, an error message, or an unexpected throwable.
 */
package ru.brirolor.cabinetcore

interface CabinetAnalytics {
    fun trackChangeError(action: CabinetAnalyticsChangeAction, errorMessage: String?)
    fun trackChangeUnknownError(action: CabinetAnalyticsChangeAction, throwable: Throwable?)
    fun trackSuccessChange(action: CabinetAnalyticsChangeAction)
}
