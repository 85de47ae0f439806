/*
 * Inserts one event inside a transaction, as a Callable for the suspend insertEvent. The shared
 * insertion adapter uses INSERT OR REPLACE, so an existing id is overwritten.
 */
package ru.brirolor.kmetrika.database.dao

import java.util.concurrent.Callable

import ru.brirolor.kmetrika.database.entity.MetrikaStoredEvent

internal class InsertCallable(
        private val impl: MetrikaEventDao_Impl,
        private val event: MetrikaStoredEvent
) : Callable<Unit> {

    override fun call() {
        val database = impl.__db
        database.beginTransaction()
        try {
            impl.__insertionAdapterOfMetrikaStoredEvent.insert(event)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
