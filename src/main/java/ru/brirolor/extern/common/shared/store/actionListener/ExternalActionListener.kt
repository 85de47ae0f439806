/*
 * Declares how an Action is handed in through proceed and how Actions are observed as an RxJava
 * PublishSubject.
 */
package ru.brirolor.extern.common.shared.store.actionListener

import io.reactivex.subjects.PublishSubject
import ru.brirolor.extern.common.shared.store.Action

interface ExternalActionListener {

    fun proceed(action: Action)

    fun observeAction(): PublishSubject<Action>
}
