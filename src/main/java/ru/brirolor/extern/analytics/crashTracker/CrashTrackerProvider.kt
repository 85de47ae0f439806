/*
 * Chooses a crash tracker by build environment. Release and staging builds set the user id on
 * Firebase Crashlytics, while other builds only log both values through Timber.
 */
package ru.brirolor.extern.analytics.crashTracker

import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Provider
import ru.brirolor.extern.common.shared.util.Environment
import timber.log.Timber

internal class CrashTrackerProvider : Provider<CrashTracker> {
    override fun get(): CrashTracker {
        return if (Environment.isRelease || Environment.isStaging) {
            object : CrashTracker {
                /**
                 * Only the id is passed to Crashlytics; the email is not sent.
                 */
                override fun setUserIdentifiers(id: String, email: String) {
                    FirebaseCrashlytics.getInstance()
                        .setUserId(id)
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
