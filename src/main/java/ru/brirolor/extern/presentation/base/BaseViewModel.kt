/*
 * Collects Rx subscriptions in one CompositeDisposable and disposes all of them when the view
 * model is cleared.
 */
package ru.brirolor.extern.presentation.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModel : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    fun Disposable.disposeLater() {
        compositeDisposable.add(this)
    }

    /**
     * JvmName avoids a JVM signature clash with the extension, which compiles to the same
     * parameter list.
     */
    @JvmName("disposeLaterOf")
    fun disposeLater(disposable: Disposable) = disposable.disposeLater()


    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

}
