/*
 * Relays actions as a hot stream: proceed pushes each action into a PublishSubject, so only
 * current subscribers receive it, with nothing buffered or replayed.
 */
package ru.brirolor.extern.di.provider

import io.reactivex.subjects.PublishSubject
import ru.brirolor.extern.common.shared.store.Action
import ru.brirolor.extern.common.shared.store.actionListener.ExternalActionListener

internal class DefaultExternalActionListener : ExternalActionListener {

    private val actionSubject = PublishSubject.create<Action>()

    override fun observeAction(): PublishSubject<Action> {
        return actionSubject
    }

    override fun proceed(action: Action) {
        actionSubject.onNext(action)
    }
}
