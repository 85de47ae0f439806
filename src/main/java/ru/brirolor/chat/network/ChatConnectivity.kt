/*
 * Provides a Scarlet lifecycle backed by one registry, to which both combineWith and subscribe
 * delegate.
 */
package ru.brirolor.chat.network

import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import org.reactivestreams.Subscriber

class ChatConnectivity : Lifecycle {

    val registry = LifecycleRegistry()

    init {
        // Emits Started at construction, so subscribers receive the started state immediately.
        registry.onNext(Lifecycle.State.Started)
    }

    override fun combineWith(vararg others: Lifecycle): Lifecycle = registry.combineWith(*others)

    override fun subscribe(subscriber: Subscriber<in Lifecycle.State>) {
        registry.subscribe(subscriber)
    }
}
