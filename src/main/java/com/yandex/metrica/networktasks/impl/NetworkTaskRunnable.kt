/*
 * Runs one NetworkTask: it first checks that the task may run, then tries hosts one by one. It
 * stops when a request succeeds, when the task declines another host, when the root thread state
 * stops running, or when the backoff policy forbids more attempts. Each attempt builds a Request
 * from the task's data holder, sends it through a new NetworkClient and writes the code and bodies
 * into the task's response holder. onCreateTask runs first, then each attempt calls
 * onPerformRequest followed by onRequestComplete or onRequestError.
 */
package com.yandex.metrica.networktasks.impl

import android.text.TextUtils
import com.yandex.metrica.network.NetworkClient
import com.yandex.metrica.network.Request
import com.yandex.metrica.networktasks.api.NetworkTask
import java.util.concurrent.TimeUnit

internal class NetworkTaskRunnable(
    private val networkTask: NetworkTask,
    private val rootThreadStateSource: ThreadState,
    private val taskStateHelper: TaskStateHelper,
) : Runnable {

    override fun run() {
        val expBackoffPolicy = networkTask.exponentialBackoffPolicy
        val connectionExecutionPolicy = networkTask.connectionExecutionPolicy

        if (!rootThreadStateSource.isRunning || !connectionExecutionPolicy.canBeExecuted() ||
            !expBackoffPolicy.canBeExecuted(networkTask.underlyingTask.retryPolicyConfig)
        ) {
            // If any check fails before the first attempt, only onShouldNotExecute is called and
            // the backoff policy hears nothing.
            networkTask.onShouldNotExecute()
            return
        }

        // Stays null when the loop never runs, for example when onCreateTask returns false, so
        // onAllHostsAttemptsFinished is skipped; otherwise it holds the last attempt's result.
        var allHostsAttemptFinished: Boolean? = null
        var shouldAttemptNetworkWithNextHost = networkTask.onCreateTask()

        while (rootThreadStateSource.isRunning && shouldAttemptNetworkWithNextHost &&
            expBackoffPolicy.canBeExecuted(networkTask.underlyingTask.retryPolicyConfig)
        ) {
            val isRequestSuccess = performRequestIfPossible(networkTask)

            allHostsAttemptFinished = isRequestSuccess
            // A successful attempt ends the loop; after a failure the task decides whether another
            // host is tried.
            shouldAttemptNetworkWithNextHost =
                !isRequestSuccess && networkTask.shouldTryNextHost()

            expBackoffPolicy.onHostAttemptFinished(allHostsAttemptFinished)
        }

        allHostsAttemptFinished?.let {
            expBackoffPolicy.onAllHostsAttemptsFinished(it)
        }
    }

    // Performs one attempt against the current host; returns whether the request completed successfully.
    private fun performRequestIfPossible(task: NetworkTask): Boolean {
        val httpTask = task.underlyingTask

        // When onPerformRequest returns false, no request is sent and onRequestError gets null.
        val requestStarted = task.onPerformRequest()

        var isRequestSuccess = false
        if (requestStarted) {
            // SecureUrl rewrites an http scheme to https before the blank check.
            val secureUrl = SecureUrl(httpTask.fullUrlFormer.url)
            val url = secureUrl.url

            if (url != null && !TextUtils.isEmpty(url.trim())) {
                val requestBuilder = Request.Builder(url)
                requestBuilder.addHeader("Accept", "application/json")
                requestBuilder.addHeader("User-Agent", task.userAgent)

                val requestDataHolder = httpTask.requestDataHolder

                // Each header's values are joined by commas, so ["a", "b"] becomes the single
                // value "a,b".
                requestDataHolder.headers.forEach { group ->
                    requestBuilder.addHeader(group.key, group.value.joinToString(","))
                }

                val method = requestDataHolder.method
                if (NetworkTask.Method.POST == method) {
                    val body = requestDataHolder.body
                    // Only a non-empty POST body sets the POST method and adds Send-Timestamp and
                    // Send-Timezone; the timestamp goes from milliseconds to whole seconds, so
                    // 1699 becomes "1".
                    if (body != null && body.isNotEmpty()) {
                        requestBuilder.apply {
                            setBody(body)
                            setMethod("POST")
                        }
                        requestDataHolder.sendTimestamp?.let { timestamp ->
                            requestBuilder.addHeader(
                                "Send-Timestamp",
                                TimeUnit.MILLISECONDS.toSeconds(timestamp).toString()
                            )
                        }
                        requestDataHolder.sendTimezone?.let { timezone ->
                            requestBuilder.addHeader("Send-Timezone", timezone.toString())
                        }
                    }
                }

                // One timeout value serves both connect and read.
                val timeOutInMS = NetworkTimeouts.getTimeout()

                val client = NetworkClient.Builder().apply {
                    connectTimeout = timeOutInMS
                    readTimeout = timeOutInMS
                    sslSocketFactory = httpTask.sslSocketFactory
                }.build()
                val response = client.newCall(requestBuilder.build()).execute()

                val responseCode = response.code
                with(httpTask.responseDataHolder) {
                    setResponseCode(responseCode)
                    setResponseErrorBody(response.errorBody)

                    // The error body is always stored, but the body only when the validator
                    // accepts the code.
                    if (responseValidator.isResponseValid(responseCode)) {
                        setResponseBody(response.body)
                    }
                }

                if (response.success) {
                    // The attempt's success is whatever onRequestComplete returns, so a completed
                    // exchange can still count as a failed attempt.
                    isRequestSuccess = task.onRequestComplete()
                } else {
                    task.onRequestError(response.exception)
                }
            } else {
                task.onRequestError(
                    IllegalArgumentException(
                        "Task ${httpTask.description()} url is `$url`. " +
                            "All hosts = ${task.underlyingTask.fullUrlFormer.hosts?.toString()}"
                    )
                )
            }
        } else {
            task.onRequestError(null)
        }

        return isRequestSuccess
    }
}
