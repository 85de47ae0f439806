/*
 * Retrofit call that confirms a message's delivery with a PUT that carries the message id in its
 * path.
 */
package ru.brirolor.push.network

import io.reactivex.Completable
import retrofit2.http.PUT
import retrofit2.http.Path

interface PushApi {
    @PUT("push/v2/messages/{messageId}/delivery")
    fun approveDelivery(@Path("messageId") messageId: String): Completable
}
