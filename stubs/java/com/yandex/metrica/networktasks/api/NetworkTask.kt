// Stand-in for the metrics SDK's network-task module (com.yandex.metrica.networktasks, not served here): the task
// that impl/NetworkTaskRunnable.kt runs, host by host. What a task sends and how it takes the answer is its
// underlying task's.
package com.yandex.metrica.networktasks.api

import javax.net.ssl.SSLSocketFactory

class NetworkTask(
    val underlyingTask: UnderlyingNetworkTask,
    val exponentialBackoffPolicy: ExponentialBackoffPolicy,
    val connectionExecutionPolicy: ConnectionExecutionPolicy,
    val userAgent: String
) {
    enum class Method { GET, POST }

    fun onCreateTask(): Boolean = underlyingTask.onCreateTask()

    fun onPerformRequest(): Boolean = underlyingTask.onPerformRequest()

    fun onRequestComplete(): Boolean = underlyingTask.onRequestComplete()

    fun onRequestError(error: Throwable?) = underlyingTask.onRequestError(error)

    fun onShouldNotExecute() = underlyingTask.onShouldNotExecute()

    fun shouldTryNextHost(): Boolean = underlyingTask.shouldTryNextHost()
}

interface UnderlyingNetworkTask {
    val retryPolicyConfig: RetryPolicyConfig
    val fullUrlFormer: FullUrlFormer
    val requestDataHolder: RequestDataHolder
    val responseDataHolder: ResponseDataHolder
    val sslSocketFactory: SSLSocketFactory?
    fun description(): String
    fun onCreateTask(): Boolean
    fun onPerformRequest(): Boolean
    fun onRequestComplete(): Boolean
    fun onRequestError(error: Throwable?)
    fun onShouldNotExecute()
    fun shouldTryNextHost(): Boolean
}

class RetryPolicyConfig(val maxIntervalSeconds: Int, val exponentialMultiplier: Int)

interface ExponentialBackoffPolicy {
    fun canBeExecuted(config: RetryPolicyConfig): Boolean
    fun onHostAttemptFinished(success: Boolean)
    fun onAllHostsAttemptsFinished(success: Boolean)
}

interface ConnectionExecutionPolicy {
    fun canBeExecuted(): Boolean
}

class FullUrlFormer(val hosts: List<String>?, var url: String? = hosts?.firstOrNull())

class RequestDataHolder(
    val method: NetworkTask.Method,
    val headers: Map<String, List<String>> = emptyMap(),
    val body: ByteArray? = null,
    val sendTimestamp: Long? = null,
    val sendTimezone: Int? = null
)

fun interface ResponseValidator {
    fun isResponseValid(code: Int): Boolean
}

class ResponseDataHolder(val responseValidator: ResponseValidator) {
    var code = 0
        private set
    var body: ByteArray? = null
        private set
    var errorBody: ByteArray? = null
        private set

    fun setResponseCode(code: Int) { this.code = code }

    fun setResponseBody(body: ByteArray) { this.body = body }

    fun setResponseErrorBody(body: ByteArray) { errorBody = body }
}
