/*
 * Sends each action only to the last-inserted subject in the shared map, so the newest scope
 * receives it, and drops it when the map is empty.
 */
package ru.brirolor.extern.common.shared.store.screenListener

import io.reactivex.subjects.PublishSubject

class DefaultScreenListenerEmitter<T>(
    private val rxBusSubjects: LinkedHashMap<String, PublishSubject<ScreenListenerAction<T>>>
) : ScreenListenerEmitter<T> {

    override fun emitAction(action: ScreenListenerAction<T>) {
        rxBusSubjects.values.lastOrNull()?.onNext(action)
    }
}
