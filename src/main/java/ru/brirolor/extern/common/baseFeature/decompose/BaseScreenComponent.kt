/*
 * Contract for screen components with an optional no-op initLazy hook. It also provides two
 * identical helpers that turn a Flow into a StateFlow in a given scope.
 */
package ru.brirolor.extern.common.baseFeature.decompose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

interface BaseScreenComponent {
    fun initLazy() = Unit

    companion object {
        @JvmStatic
        fun <T> Flow<T>.asStateFlow(coroutineScope: CoroutineScope, initialValue: T): StateFlow<T> {
            // Lazily starts collecting on the first subscriber and never stops until the scope is
            // cancelled; until the upstream emits, value returns initialValue.
            return stateIn(coroutineScope, SharingStarted.Lazily, initialValue)
        }
    }
}

/**
 * The flow as a StateFlow in scope, starting from initialValue.
 */
fun <T> Flow<T>.asStateFlow(scope: CoroutineScope, initialValue: T): StateFlow<T> =
    stateIn(scope, SharingStarted.Lazily, initialValue)
