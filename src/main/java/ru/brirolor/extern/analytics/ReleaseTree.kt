/*
 * Sends Timber log calls to Crashlytics and YandexMetrica. Verbose, debug and info messages become
 * Crashlytics log lines. Higher priorities skip connection errors and wrap everything else in a
 * ReleaseError, which is recorded as a Crashlytics exception with tag, message and trace id keys.
 * For an HttpException, the status code, trace header, URL, error body and log message are joined
 * into one string. YandexMetrica receives only errors the ReleaseError marks as important.
 */
package ru.brirolor.extern.analytics

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.yandex.metrica.YandexMetrica

import retrofit2.HttpException

import ru.brirolor.chat.ChatServiceException
import ru.brirolor.chat.ChatServiceExceptionCode
import ru.brirolor.extern.extensions.isConnectionError
import ru.brirolor.extern.extensions.isHttpBadRequest
import ru.brirolor.network.extensions.isHttpServerError

import timber.log.Timber

class ReleaseTree : Timber.Tree() {
    public override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val crashlytics = FirebaseCrashlytics.getInstance()

        when (priority) {
            Log.VERBOSE,
            Log.DEBUG,
            Log.INFO -> {
                crashlytics.log(message)
            }
            else -> {
                // Connection errors are returned here, so they reach neither Crashlytics nor
                // YandexMetrica.
                if (t.isConnectionError()) return
                val (messageWithContext, sensitive, traceId) = when (t) {
                    is HttpException -> {
                        // A missing response or header gives an empty trace id. It is left out of
                        // the text but still stored as a custom key.
                        val traceId = t.response()?.raw()?.headers()?.get("x-kontur-trace-id") ?: ""
                        // For example, a 500 with trace id abc and no URL, body or message gives
                        // "Code: 500; trace: abc".
                        val error = StringBuilder("Code: ${t.code()}").apply {
                            if (traceId.isNotEmpty()) {
                                append("; trace: $traceId")
                            }
                            val url = t.response()?.raw()?.request()?.url()?.toString() ?: ""
                            if (url.isNotEmpty()) {
                                append("; url: $url")
                            }
                            // string() consumes the error body stream, so the body can be read
                            // only once.
                            val response = t.response()?.errorBody()?.string() ?: ""
                            if (response.isNotEmpty()) {
                                append("; response: $response")
                            }
                            if (message.isNotEmpty()) {
                                append("; message: $message")
                            }
                        }.toString()
                        // Server errors and bad requests count as sensitive; other HTTP codes do
                        // not.
                        val sensitive = t.isHttpServerError() ||
                                t.isHttpBadRequest()
                        Triple(error, sensitive, traceId)
                    }
                    is ChatServiceException -> {
                        val sensitive = t.code != ChatServiceExceptionCode.Unauthenticated
                        Triple(message, sensitive, "")
                    }
                    else -> Triple(message, true, "")
                }
                val error = ReleaseError(messageWithContext, t, traceId, sensitive)
                // The keys are set before recordException, so they are included in this report.
                crashlytics.setCustomKey("tag", tag ?: "")
                crashlytics.setCustomKey("message", message)
                crashlytics.setCustomKey("kontur-trace-id", error.traceId)
                crashlytics.recordException(error)
                if (!error.isImportant) return
                val logMessage = error.message ?: ""
                YandexMetrica.reportError(logMessage, error)
            }
        }
    }
}
