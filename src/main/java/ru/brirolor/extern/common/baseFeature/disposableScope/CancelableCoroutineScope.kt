/*
 * Gives a LifecycleOwner a scope from mainCoroutineScope whose lifetime ends with the owner's
 * lifecycle.
 */
package ru.brirolor.extern.common.baseFeature.disposableScope

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.LifecycleOwner

import kotlinx.coroutines.cancel

fun LifecycleOwner.cancelableCoroutineScope(): DefaultCancelableCoroutineScope {
    val scope = DefaultCancelableCoroutineScope()
    val lifecycle = lifecycle

    // A lifecycle that is already destroyed will not call onDestroy again, so the scope is
    // cancelled at once instead of subscribing.
    if (lifecycle.state == Lifecycle.State.DESTROYED) {
        scope.coroutineScope.cancel()
    } else {
        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onDestroy() {
                scope.coroutineScope.cancel()
            }
        })
    }

    return scope
}
