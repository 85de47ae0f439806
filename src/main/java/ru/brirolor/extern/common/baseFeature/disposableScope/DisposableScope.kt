package ru.brirolor.extern.common.baseFeature.disposableScope

import io.reactivex.disposables.Disposable

/**
 * Lets a caller hand over a disposable so the scope disposes it later, instead of keeping it at
 * the call site.
 */
interface DisposableScope {
    fun disposeLater(disposable: Disposable)

    /**
     * The same for a disposable at hand; it returns the disposable.
     */
    fun Disposable.disposeLater(): Disposable {
        disposeLater(this)
        return this
    }
}
