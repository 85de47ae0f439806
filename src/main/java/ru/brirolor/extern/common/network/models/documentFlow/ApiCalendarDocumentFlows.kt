/*
 * Wraps the docflows array of a calendar response, defaulting to an empty list when the key is
 * missing. Equality and hashCode delegate to the list, so two wrappers match only when their flows
 * match in the same order.
 */
package ru.brirolor.extern.common.network.models.documentFlow

import com.google.gson.annotations.SerializedName

class ApiCalendarDocumentFlows(
    @SerializedName("docflows")
    val documentFlows: List<ApiCalendarDocumentFlow> = emptyList()
) {

    /**
     * List equality compares size, then each pair in order via ApiCalendarDocumentFlow.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiCalendarDocumentFlows) return false

        if (documentFlows != other.documentFlows) return false

        return true
    }

    /**
     * The list hash combines each element's hashCode in order.
     */
    override fun hashCode(): Int {
        return documentFlows.hashCode()
    }

    override fun toString(): String {
        return "ApiCalendarDocumentFlows(" +
                "documentFlows=$documentFlows" +
                ")"
    }
}
