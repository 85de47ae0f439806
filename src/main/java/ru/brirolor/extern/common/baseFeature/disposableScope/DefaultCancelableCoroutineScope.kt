/*
 * Holds one scope from mainCoroutineScope; cancelableCoroutineScope cancels it.
 */
package ru.brirolor.extern.common.baseFeature.disposableScope

import ru.brirolor.extern.common.shared.store.coroutines.mainCoroutineScope

class DefaultCancelableCoroutineScope {
    val coroutineScope = mainCoroutineScope()
}
