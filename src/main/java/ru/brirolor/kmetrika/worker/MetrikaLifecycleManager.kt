/*
 * Observes the process-wide lifecycle and forwards app foreground (ON_START) and background
 * (ON_STOP) events to the given upload timer through LifecycleListener.
 */
package ru.brirolor.kmetrika.worker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

internal class MetrikaLifecycleManager(
    listener: MetrikaUploadTimer
) : LifecycleObserver {
    val listener: LifecycleListener = listener

    /**
     * Registration runs at construction, so build this on the main thread; a late observer still
     * receives ON_START at once.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        listener.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        listener.onStop()
    }

    interface LifecycleListener {
        fun onStart()
        fun onStop()
    }
}
