/*
 * Builds a crash tracker on each get call, chosen by build environment. Release and staging builds
 * send the user id to Firebase Crashlytics. Other builds only log both identifiers through Timber.
 */
package ru.brirolor.extern.di.provider

import com.google.firebase.crashlytics.FirebaseCrashlytics

import ru.brirolor.extern.App
import ru.brirolor.extern.analytics.CrashTracker

import timber.log.Timber

import javax.inject.Provider

class CrashTrackerProvider : Provider<CrashTracker> {

    override fun get(): CrashTracker {
        return if (App.Environment.isRelease || App.Environment.isStaging) {
            object : CrashTracker {
                override fun setUserIdentifiers(id: String, email: String) {
                    // Only the id reaches Crashlytics; the email argument is ignored in this
                    // branch.
                    FirebaseCrashlytics.getInstance().setUserId(id)
                }
            }
        } else {
            object : CrashTracker {
                override fun setUserIdentifiers(id: String, email: String) {
                    Timber.d("Set crash user identifiers: `%s, %s`", id, email)
                }
            }
        }
    }
}
