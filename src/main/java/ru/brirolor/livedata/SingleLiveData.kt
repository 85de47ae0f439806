/*
 * LiveData that hands each set or posted value to its one observer at most once, so an observer
 * that subscribes again, as after a configuration change, does not get the old value a second
 * time.
 */
package ru.brirolor.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Контейнер состояния, который станет виден наблюдателю только единожды
 */
open class SingleLiveData<T> : MutableLiveData<T>() {

    /**
     * Set by every setValue or postValue and cleared by the first delivery that consumes it.
     */
    private val isPending = AtomicBoolean(false)

    @MainThread
    final override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        // A second active observer would find the flag already cleared and miss the value, so
        // registering one throws.
        if (hasActiveObservers()) {
            throw IllegalStateException("Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, object : Observer<T?> {
            override fun onChanged(t: T?) {
                if (isPending.compareAndSet(true, false)) {
                    observer.onChanged(t)
                }
            }
        })
    }

    final override fun postValue(value: T) {
        isPending.set(true)

        super.postValue(value)
    }

    @MainThread
    final override fun setValue(value: T?) {
        isPending.set(true)

        super.setValue(value)
    }

}
