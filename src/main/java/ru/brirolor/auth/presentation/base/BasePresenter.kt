/*
 * Collects the presenter's Rx subscriptions in one CompositeDisposable, which onDestroy disposes.
 * A subscriber registers either by passing its Disposable to disposeLater or by calling
 * disposeLater on it. observeOnUi moves emissions to the Android main thread.
 */
package ru.brirolor.auth.presentation.base

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import moxy.MvpView

/** Base presenter: subscriptions handed to disposeLater end with the presenter. */
abstract class BasePresenter<V : MvpView> : MvpPresenter<V>() {

    private val compositeDisposable = CompositeDisposable()

    fun disposeLater(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * Both disposeLater functions compile to the same JVM signature taking a Disposable, so this
     * one needs a distinct JVM name to avoid a clash.
     */
    @JvmName("disposeLaterReceiver")
    fun Disposable.disposeLater() {
        compositeDisposable.add(this)
    }

    fun <T> Observable<T>.observeOnUi(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }
}
