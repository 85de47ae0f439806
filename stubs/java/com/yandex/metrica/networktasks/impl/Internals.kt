// Stand-ins for internals of the metrics SDK's network-task module (not served here) that NetworkTaskRunnable
// and TaskRunnerFactory use.
package com.yandex.metrica.networktasks.impl

interface ThreadState {
    val isRunning: Boolean
}

internal class TaskStateHelper

internal object NetworkTimeouts {
    private const val TIMEOUT_MS = 30_000

    fun getTimeout(): Int = TIMEOUT_MS
}
