package ru.brirolor.cabinet.presentation.extensions

import kotlinx.coroutines.StandaloneCoroutine

/**
 * Passes true immediately; false follows on completion, failure or cancellation alike.
 */
inline fun StandaloneCoroutine.loadingCallback(crossinline loadingBlock: (Boolean) -> Unit) {
    loadingBlock(true)
    invokeOnCompletion {
        loadingBlock(false)
    }
}
