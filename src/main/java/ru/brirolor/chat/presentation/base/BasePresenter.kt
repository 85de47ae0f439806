/*
 * Presenters register their Rx subscriptions here and switch delivery to the main thread;
 * everything registered is disposed when Moxy destroys the presenter.
 */
package ru.brirolor.chat.presentation.base

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import moxy.MvpView

/** Base presenter: subscriptions handed to disposeLater end with the presenter. */
abstract class BasePresenter<V : MvpView> : MvpPresenter<V>() {

    /**
     * It is disposed once, in onDestroy; a Disposable added after that is disposed at once by
     * CompositeDisposable.
     */
    private val compositeDisposable = CompositeDisposable()

    fun disposeLater(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * The JVM name keeps this extension apart from the plain overload, because their JVM
     * signatures would otherwise clash.
     */
    @JvmName("disposeLaterReceiver")
    fun Disposable.disposeLater() {
        compositeDisposable.add(this)
    }

    fun <T> Flowable<T>.observeOnUi(): Flowable<T> = observeOn(AndroidSchedulers.mainThread())

    fun <T> Single<T>.observeOnUi(): Single<T> = observeOn(AndroidSchedulers.mainThread())

    fun <T> Maybe<T>.observeOnUi(): Maybe<T> = observeOn(AndroidSchedulers.mainThread())

    fun Completable.observeOnUi(): Completable = observeOn(AndroidSchedulers.mainThread())

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }
}
