package ru.brirolor.extern.common.baseFeature.disposableScope

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.LifecycleOwner
import toothpick.Scope

/**
 * A disposable scope that disposes what it holds when the owner's lifecycle is destroyed.
 */
fun LifecycleOwner.disposableScope(): DefaultDisposableScope {
    val scope = DefaultDisposableScope()
    if (lifecycle.state == Lifecycle.State.DESTROYED) {
        scope.dispose()
    } else {
        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onDestroy() {
                scope.dispose()
            }
        })
    }
    return scope
}

/**
 * A sub-scope of parentScope for one component; it is closed when the component is destroyed.
 */
fun decomposeDiScope(lifecycleOwner: LifecycleOwner, parentScope: Scope): DefaultDecomposeDiScope {
    val diScope = DefaultDecomposeDiScope(parentScope)
    val callbacks = DecomposeDiScopeDestroyCallbacks(diScope)
    if (lifecycleOwner.lifecycle.state == Lifecycle.State.DESTROYED) {
        callbacks.onDestroy()
    } else {
        lifecycleOwner.lifecycle.subscribe(callbacks)
    }
    return diScope
}
