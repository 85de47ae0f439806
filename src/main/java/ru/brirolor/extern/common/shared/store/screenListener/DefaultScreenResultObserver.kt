/*
 * Keeps one subscription per scope on the subject map that the emitter publishes into.
 * observeActions creates the scope's subject on first use and replaces any earlier subscription
 * for that scope, while disposeObserveActions removes both the subscription and the subject.
 */
package ru.brirolor.extern.common.shared.store.screenListener

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class DefaultScreenResultObserver<T>(
    private val rxBusSubjects: LinkedHashMap<String, PublishSubject<ScreenListenerAction<T>>>
) : ScreenResultObserver<T> {

    private val disposables = mutableMapOf<String, Disposable>()

    override fun disposeObserveActions(scope: String) {
        disposables.remove(scope)?.dispose()
        rxBusSubjects.remove(scope)
    }

    fun observeActions(scope: String, onAction: (ScreenListenerAction<T>) -> Unit) {
        // Captured so the dispose callback can tell whether this subscription is still the
        // registered one, which stops a replaced subscription from removing its successor's
        // subject.
        var current: Disposable? = null
        rxBusSubjects
            .getOrPut(scope) { PublishSubject.create() }
            .doOnNext { onAction.invoke(it) }
            .doOnDispose { if (disposables[scope] === current) disposeObserveActions(scope) }
            .subscribe()
            .let {
                current = it
                // put returns the previous subscription, which is disposed only after the new one
                // is stored, so its callback sees a mismatch and leaves the subject in place.
                disposables.put(scope, it)?.dispose()
            }
    }
}
