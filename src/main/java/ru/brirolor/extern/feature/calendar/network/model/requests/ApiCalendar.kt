/*
 * Holds the search filter that CalendarApi.getReports sends as its JSON body: organization ids, a
 * date range and a flag for deleted items. The fields are private because Gson reads them by
 * reflection under their SerializedName keys.
 */
package ru.brirolor.extern.feature.calendar.network.model.requests

import com.google.gson.annotations.SerializedName

import org.threeten.bp.OffsetDateTime

class ApiCalendar(
    @SerializedName("organizationIds") private val organizationIds: List<String>,
    @SerializedName("dateFrom") private val dateFrom: OffsetDateTime,
    @SerializedName("dateTo") private val dateTo: OffsetDateTime,
    @SerializedName("includeDeleted") private val includeDeleted: Boolean
) {

    /**
     * Value equality over all four fields; the id lists must match element by element, in the same
     * order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiCalendar) return false
        if (organizationIds != other.organizationIds) return false
        if (dateFrom != other.dateFrom) return false
        if (dateTo != other.dateTo) return false
        if (includeDeleted != other.includeDeleted) return false
        return true
    }

    /**
     * Mixes the field hashes with factor 31 in the same order as equals; for example,
     * includeDeleted adds 1231 when true and 1237 when false.
     */
    override fun hashCode(): Int {
        var result = organizationIds.hashCode()
        result = 31 * result + dateFrom.hashCode()
        result = 31 * result + dateTo.hashCode()
        result = 31 * result + includeDeleted.hashCode()
        return result
    }

    override fun toString() = "ApiCalendar(organizationIds=$organizationIds," +
            " dateFrom=$dateFrom, dateTo=$dateTo, includeDeleted=$includeDeleted)"
}
