/*
 * Hands delivery confirmations straight to the network API and returns its Completable unchanged.
 */
package ru.brirolor.push.repository

import ru.brirolor.push.network.PushApi

class PushRepository(val pushApi: PushApi) {

    fun approveDelivery(messageId: String) = pushApi.approveDelivery(messageId)

}
