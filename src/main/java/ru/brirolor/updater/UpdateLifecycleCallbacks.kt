/*
 * Tracks which activity is in front for the update handler. A tracked activity becomes the
 * holder's weak context on resume and is cleared on pause. Any action queued while none was in
 * front runs on the next tracked resume.
 */
package ru.brirolor.updater

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import kotlin.reflect.KClass

internal class UpdateLifecycleCallbacks(
    private val contextHolder: UpdateContextHolder,
    trackActivities: Set<KClass<*>>,
) : Application.ActivityLifecycleCallbacks {

    private val trackActivities = trackActivities

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // An empty set means every activity counts as tracked.
        if (activity::class in trackActivities  || trackActivities.isEmpty()) {
            contextHolder.getTask()?.also {
                it(activity)
                // Cleared after running so the queued action fires once; it runs before
                // weakContext points at this activity.
                contextHolder.weakTask = null
            }
            contextHolder.weakContext = WeakReference(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity::class in trackActivities  || trackActivities.isEmpty()) {
            // Clears the context whichever activity was stored, so results arriving between
            // activities are queued instead of shown.
            contextHolder.weakContext = null
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
