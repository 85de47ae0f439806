package ru.brirolor.extern.common.baseFeature.disposableScope

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class DefaultDisposableScope {
    private val compositeDisposable = CompositeDisposable()

    fun Disposable.disposeLater() {
        compositeDisposable.add(this)
    }
}
