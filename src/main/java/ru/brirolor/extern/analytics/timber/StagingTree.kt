/*
 * Routes Timber output the same way as ReleaseTree. Messages below warn become Crashlytics
 * breadcrumbs. Warn and above, except connection errors, become ReleaseError non-fatals tagged
 * with tag, message and trace-id keys. Important ones are also reported to AppMetrica.
 */
package ru.brirolor.extern.analytics.timber

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.yandex.metrica.YandexMetrica

import ru.brirolor.extern.analytics.ReleaseError
import ru.brirolor.network.extensions.isConnectionError

import timber.log.Timber

//Crashlytics + Metrica (AppMetrica)
@Suppress("KotlinConstantConditions")
class StagingTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        when (priority) {
            Log.VERBOSE, Log.DEBUG, Log.INFO -> {
                crashlytics.log(message)
            }

            else -> {
                // A connection-error throwable ends logging here, so nothing about it is recorded.
                if (t?.isConnectionError() == true) return
                ReleaseError.of(message, t).let { exception ->
                    if (tag != null) {
                        // An empty string replaces a null tag so a stale tag from an earlier
                        // report is not kept.
                        crashlytics.setCustomKey("tag", tag)
                    } else {
                        crashlytics.setCustomKey("tag", "")
                    }
                    crashlytics.setCustomKey("message", message)
                    crashlytics.setCustomKey("kontur-trace-id", exception.traceId.orEmpty())
                    crashlytics.recordException(exception)

                    if (!exception.isImportant) return
                    YandexMetrica.reportError(exception.message.orEmpty(), exception)
                }
            }
        }
    }
}
