/*
 * For any error, records the message id as a failed delivery in the interactor's message
 * repository.
 */
package ru.brirolor.push.interactor

import io.reactivex.functions.Consumer

class ApproveDeliveryConsumer(
    private val interactor: PushInteractor,
    private val messageId: String
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) = interactor.pushMessageRepository.addFailedMessage(messageId)
}
