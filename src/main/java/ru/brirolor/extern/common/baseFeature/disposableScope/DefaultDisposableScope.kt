/*
 * Gathers RxJava disposables in one CompositeDisposable so that dispose releases them all
 * together.
 */
package ru.brirolor.extern.common.baseFeature.disposableScope

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class DefaultDisposableScope : DisposableScope {
    private val compositeDisposable = CompositeDisposable()

    /**
     * It returns its receiver so that it can end a subscribe chain.
     */
    override fun Disposable.disposeLater(): Disposable {
        compositeDisposable.add(this)
        return this
    }

    override fun disposeLater(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * Once disposed, the CompositeDisposable disposes anything added later straight away, so this
     * scope cannot be reused.
     */
    fun dispose() = compositeDisposable.dispose()
}
