/*
 * Treats Confirmed and Refused as final, so AwaitingConfirmation is the only status that keeps
 * polling going.
 */
package ru.brirolor.auth.interactor

import io.reactivex.functions.Predicate
import ru.brirolor.auth.entity.PushStatus

class FinalPushStatusPredicate : Predicate<PushStatus> {
    override fun test(it: PushStatus) = it is PushStatus.Confirmed || it is PushStatus.Refused
}
