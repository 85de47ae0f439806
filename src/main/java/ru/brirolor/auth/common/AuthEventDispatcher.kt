/*
 * Broadcasts auth events to current PublishSubject subscribers; late subscribers get no replay.
 */
package ru.brirolor.auth.common

import io.reactivex.subjects.PublishSubject

class AuthEventDispatcher {

    val subject = PublishSubject.create<AuthEvent>()

    fun dispatch(event: AuthEvent) {
        subject.onNext(event)
    }
}
