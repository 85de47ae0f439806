/*
 * Signals loading true now, then false when the job completes, fails or is cancelled.
 */
package ru.brirolor.cabinet.presentation.extensions

import kotlinx.coroutines.Job

inline fun Job.loadingCallback(crossinline loadingBlock: (Boolean) -> Unit) {
    loadingBlock(true)
    invokeOnCompletion {
        loadingBlock(false)
    }
}
