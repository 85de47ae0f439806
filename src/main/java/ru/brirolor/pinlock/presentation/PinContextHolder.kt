/*
 * Keeps a weak reference to the resumed activity and runs UI tasks on it. A task given while no
 * activity is attached waits until the next attachContext call.
 */
package ru.brirolor.pinlock.presentation

import android.app.Activity
import java.lang.ref.WeakReference

class PinContextHolder {
    internal var weakContext: WeakReference<Activity>? = null

    internal var weakTask: WeakReference<((Activity) -> Unit)>? = null

    /**
     * A strong reference that keeps the weakly held task alive until it runs.
     */
    private var pendingTask: ((Activity) -> Unit)? = null

    internal fun attachContext(activity: Activity) {
        // The deferred task runs before the new activity is stored, then both task references are
        // cleared so it runs once.
        weakTask?.get()?.also { invoke ->
            invoke(activity)
            weakTask = null
            pendingTask = null
        }
        weakContext = WeakReference(activity)
    }

    /**
     * Runs the task on the resumed activity, or keeps it for the next one that resumes.
     */
    internal fun runOrSaveTask(task: (Activity) -> Unit) {
        val activity = weakContext?.get()
        if (activity != null) {
            task(activity)
        } else {
            // Only the latest deferred task is kept; a later call replaces it.
            pendingTask = task
            weakTask = WeakReference(task)
        }
    }

}
