/*
 * Room entity for one stored metrics event: each instance is one row of the MetrikaStoredEvent
 * table, keyed by id. Equality, hashing and the text form are written by hand and all cover the
 * same six columns.
 */
package ru.brirolor.kmetrika.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.OffsetDateTime

@Entity(tableName = "MetrikaStoredEvent")
class MetrikaStoredEvent(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "customSessionId")
    val customSessionId: String,
    @ColumnInfo(name = "eventName")
    val eventName: String,
    @ColumnInfo(name = "eventTime")
    val eventTime: OffsetDateTime,
    @ColumnInfo(name = "category")
    val category: String,
    @ColumnInfo(name = "paramsJson")
    val paramsJson: String
) {

    /**
     * Two events are equal only when every column matches, not just the id. The eventTime check
     * uses OffsetDateTime equality, so the same instant written with different offsets counts as
     * different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is MetrikaStoredEvent
                && id == other.id
                && customSessionId == other.customSessionId
                && eventName == other.eventName
                && eventTime == other.eventTime
                && category == other.category
                && paramsJson == other.paramsJson
    }

    /**
     * Hashes the same six fields that equals compares, so equal events always get equal hashes.
     * Each step multiplies the running value by 31 and then adds the next field's hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + customSessionId.hashCode()
        result = 31 * result + eventName.hashCode()
        result = 31 * result + eventTime.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + paramsJson.hashCode()
        return result
    }

    /**
     * The output includes paramsJson in full, so long parameter payloads show up unshortened in
     * logs.
     */
    override fun toString(): String {
        return "MetrikaStoredEvent(id=$id, customSessionId=$customSessionId, eventName=$eventName, " +
                "eventTime=$eventTime, category=$category, paramsJson=$paramsJson)"
    }
}
