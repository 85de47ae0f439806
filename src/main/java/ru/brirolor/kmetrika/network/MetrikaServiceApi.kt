/*
 * Retrofit declaration of a suspending POST that sends a list of events as the request body to a
 * URL built from the source id and topic key.
 */
package ru.brirolor.kmetrika.network

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import ru.brirolor.kmetrika.network.model.MetrikaEvent

internal interface MetrikaServiceApi {

    @POST("v1/sources/{sourceId}/topics/{topicKey}/events")
    suspend fun sendEvents(
        @Path("sourceId") sourceId: String,
        @Path("topicKey") topicKey: String,
        @Body events: List<MetrikaEvent>
    )
}
