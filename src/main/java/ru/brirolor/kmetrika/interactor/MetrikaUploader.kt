/*
 * Drains stored events to the server in batches of up to UPLOAD_LIMIT. uploadEvents loops: it
 * reads a batch, sends it through serviceApi using config's topic settings, and deletes it after a
 * successful send. The loop ends when a read returns no events. When a send fails,
 * handleSendEventsError logs the error and drops the batch only on HTTP 400. The exception is then
 * rethrown.
 */
package ru.brirolor.kmetrika.interactor

import java.net.HttpURLConnection

import ru.brirolor.kmetrika.MetrikaConfig
import ru.brirolor.kmetrika.MetrikaLogger
import ru.brirolor.kmetrika.database.MetrikaDatabase
import ru.brirolor.kmetrika.database.entity.MetrikaStoredEvent
import ru.brirolor.kmetrika.mapper.MetrikaStoredEventMapper
import ru.brirolor.kmetrika.network.MetrikaServiceApi
import ru.brirolor.network.extensions.isHttpExceptionCode

internal class MetrikaUploader(
    val database: MetrikaDatabase,
    val serviceApi: MetrikaServiceApi,
    val mapper: MetrikaStoredEventMapper,
    val config: MetrikaConfig,
) {

    val logger: MetrikaLogger = config.logger

    suspend fun uploadEvents() {
        do {
            val events = database.getEvents().selectEvents(UPLOAD_LIMIT)
            logger.debug("Read ${events.size} events")
            if (events.isEmpty()) return
            try {
                serviceApi.sendEvents(
                    sourceId = config.topicSource,
                    topicKey = config.topicKey,
                    events.map { mapper.map(it) })
                logger.debug("Sent ${events.size} events")
            } catch (ex: Exception) {
                handleSendEventsError(ex, events)
                // Rethrowing ends the loop, and the caller of uploadEvents receives the failure.
                throw ex
            }
            deleteEvents(events)
        } while (true)
    }

    suspend fun handleSendEventsError(ex: Exception, events: List<MetrikaStoredEvent>) {
        logger.error("Send event error", ex)
        // Only a 400 deletes the batch. Any other failure, such as a network error, leaves the
        // events stored, so the next read returns them again.
        if (ex.isHttpExceptionCode(HttpURLConnection.HTTP_BAD_REQUEST)) {
            logger.debug("Delete invalid events")
            deleteEvents(events)
        }
    }

    suspend fun deleteEvents(events: List<MetrikaStoredEvent>) {
        database.getEvents().deleteEvents(events.map { it.id })
        logger.debug("Deleted ${events.size} events")
    }

    companion object {
        // Макс количество событий для загрузки в одном запросе
        private const val UPLOAD_LIMIT = 1000
    }
}
