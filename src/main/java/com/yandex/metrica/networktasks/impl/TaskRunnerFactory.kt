/*
 * Builds a NetworkTaskRunnable for a task and thread state, giving each runnable its own new
 * TaskStateHelper.
 */
package com.yandex.metrica.networktasks.impl

import com.yandex.metrica.networktasks.api.NetworkTask

internal object TaskRunnerFactory {

    fun create(
        task: NetworkTask,
        rootThreadStateSource: ThreadState
    ): NetworkTaskRunnable =
        NetworkTaskRunnable(task, rootThreadStateSource, TaskStateHelper())
}
