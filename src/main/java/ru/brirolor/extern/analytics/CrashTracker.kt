/*
 * Contract for attaching account and organisation identifiers to crash reports.
 */
package ru.brirolor.extern.analytics

internal interface CrashTracker {

    fun setUserIdentifiers(accountId: String, orgId: String)
}
