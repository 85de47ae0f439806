/*
 * Maps each stored message id to the interactor's internal delivery confirmation, which removes
 * the id from storage on success.
 */
package ru.brirolor.push.interactor

import io.reactivex.Completable
import io.reactivex.functions.Function

class UndeliveredMessagesApprover(private val interactor: PushInteractor) :
    Function<String, Completable> {
    override fun apply(undeliveredMessage: String): Completable =
            interactor.approveDeliveryInternal(undeliveredMessage)
}
