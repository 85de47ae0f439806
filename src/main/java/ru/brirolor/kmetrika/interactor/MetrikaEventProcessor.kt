/*
 * Saves analytics events to the local database without blocking the caller. proceedEvent launches
 * a GlobalScope coroutine that builds a MetrikaStoredEvent from a random UUID, the mapper's
 * customSessionId, the current time and params serialized to JSON by mapper.gson. Any failure
 * inside that coroutine goes to errorHandler, which only logs it.
 */
package ru.brirolor.kmetrika.interactor

import java.util.UUID

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.threeten.bp.OffsetDateTime

import ru.brirolor.kmetrika.MetrikaLogger
import ru.brirolor.kmetrika.database.MetrikaDatabase
import ru.brirolor.kmetrika.database.entity.MetrikaStoredEvent
import ru.brirolor.kmetrika.mapper.MetrikaEventMapper

class MetrikaEventProcessor(
    val database: MetrikaDatabase,
    val mapper: MetrikaEventMapper,
    val logger: MetrikaLogger,
) {
    val errorHandler = CoroutineExceptionHandler { _, e ->
        logger.error("Save event error!", e)
    }

    /**
     * Сохраняет новое событие в локальное хранилище.
     */
    fun proceedEvent(eventName: String, category: String, params: Map<String, Any>) {
        // The call returns before the insert runs, so callers never learn whether saving failed.
        GlobalScope.launch(errorHandler) {
            database.getEvents().insertEvent(
                MetrikaStoredEvent(
                    UUID.randomUUID().toString(),
                    mapper.customSessionId,
                    eventName,
                    OffsetDateTime.now(),
                    category,
                    mapper.gson.toJson(params)
                )
            )
        }
    }
}
