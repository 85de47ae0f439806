package ru.brirolor.updater

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The activity in front, and a task waiting for the next tracked activity that resumes.
 */
internal class UpdateContextHolder {

    var weakContext: WeakReference<Activity>? = null

    /**
     * Held strongly: nothing else keeps the waiting task alive until an activity resumes.
     */
    var weakTask: ((Activity) -> Unit)? = null

    fun getTask(): ((Activity) -> Unit)? = weakTask
}
