/*
 * Retrofit contract that posts one feedback item as the request body to v1/feedback, with the
 * account passed as a query parameter.
 */
package ru.brirolor.extern.common.feedback.network

import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

import ru.brirolor.extern.common.feedback.network.model.ApiFeedback

internal interface FeedbackApi {

    @POST("v1/feedback")
    fun sendFeedback(
        @Query("accountId") accountId: String,
        @Body feedback: ApiFeedback,
    ): Completable
}
