/*
 * Shares a PublishSubject of bare Unit signals, which reach only subscribers present when they are
 * emitted.
 */
package ru.brirolor.extern.presentation.settings

import io.reactivex.subjects.PublishSubject

class UserNameChangedSharedModel {
    val userNameChangeSubject: PublishSubject<Unit> = PublishSubject.create()
}
