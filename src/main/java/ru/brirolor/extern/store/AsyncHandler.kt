/*
 * Single method whose returned Disposable lets the caller end the effect observation.
 */
package ru.brirolor.extern.store

import io.reactivex.disposables.Disposable

interface AsyncHandler {
    fun observeStoreEffects(): Disposable
}
