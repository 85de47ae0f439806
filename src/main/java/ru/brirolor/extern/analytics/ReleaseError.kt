/*
 * Wraps a failure in a reportable error that carries a trace id and an importance flag, and the
 * companion factory chooses both by the kind of throwable. HTTP failures get a one-line message
 * built from the status code, the trace header, the request URL, the error body and the caller's
 * message. Other failures keep the caller's message and get an empty trace id.
 */
package ru.brirolor.extern.analytics

import retrofit2.HttpException
import ru.brirolor.network.extensions.isHttpExceptionCode
import ru.brirolor.network.extensions.isHttpServerError
import ru.brirolor.chat.ChatServiceException
import ru.brirolor.chat.ChatServiceExceptionCode

class ReleaseError(
    message: String,
    cause: Throwable?,
    val traceId: String?,
    val isImportant: Boolean,
) : Throwable(message, cause) {
    /**
     * With a cause, the cause's own text follows on a second line after a Caused by prefix;
     * without one, the output is the plain Throwable form.
     */
    override fun toString(): String {
        return if (cause == null) {
            super.toString()
        } else "${super.toString()}\nCaused by: $cause"
    }

    companion object {
        fun of(
            message: String,
            throwable: Throwable?,
        ): ReleaseError = when {
            throwable is HttpException -> {
                val traceId = throwable.response()?.raw()?.headers?.get("x-kontur-trace-id").orEmpty()

                // Only the code is always included; each later piece is left out when its value is
                // empty. For example, code 404 with no trace header or URL, body nf and message
                // load gives Code: 404; response: nf; message: load.
                val responseAsString = sequence {
                    var responseAsString = ""
                    val currentThrowable = throwable.response()
                    yield("Code: ${throwable.code()}")
                    if (traceId.isNotEmpty()) {
                        yield("; trace: $traceId")
                    }

                    val url = currentThrowable?.raw()?.request?.url?.toString().orEmpty()
                    if (url.isNotEmpty()) {
                        yield("; url: $url")
                    }

                    responseAsString = currentThrowable?.errorBody()?.string() ?: ""
                    if (responseAsString.isNotEmpty()) {
                        yield("; response: $responseAsString")
                    }

                    if (message.isNotEmpty()) {
                        yield("; message: $message")
                    }
                }.joinToString("")

                // The error is important for server errors or status 400, so another code such as
                // 404 is not.
                ReleaseError(
                    message = responseAsString,
                    cause = throwable,
                    traceId = traceId,
                    isImportant = throwable.isHttpServerError() || throwable.isHttpExceptionCode(400),
                )
            }

            // Chat failures are important unless their code is Unauthenticated.
            throwable is ChatServiceException -> ReleaseError(
                message = message,
                cause = throwable,
                traceId = "",
                isImportant = throwable.code != ChatServiceExceptionCode.Unauthenticated,
            )

            else -> ReleaseError(
                message = message,
                cause = throwable,
                traceId = "",
                isImportant = true
            )
        }
    }
}
