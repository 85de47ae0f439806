/*
 * Takes the user id and email used to tag crash reports.
 */
package ru.brirolor.extern.analytics.crashTracker

internal interface CrashTracker {
    fun setUserIdentifiers(id: String, email: String)
}
