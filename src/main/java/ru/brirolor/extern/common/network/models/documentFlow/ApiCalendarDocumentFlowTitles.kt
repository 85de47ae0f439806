/*
 * Holds the titles object of a calendar docflow, which here is only correctionTitle, defaulting to
 * an empty string when absent. Equality and hashCode use that single field, so they stay
 * consistent with each other.
 */
package ru.brirolor.extern.common.network.models.documentFlow

import com.google.gson.annotations.SerializedName

class ApiCalendarDocumentFlowTitles(
    @SerializedName("correctionTitle")
    val correctionTitle: String = ""
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiCalendarDocumentFlowTitles) return false

        if (correctionTitle != other.correctionTitle) return false

        return true
    }

    /**
     * The only field, so its hash alone satisfies the equals/hashCode contract.
     */
    override fun hashCode(): Int {
        return correctionTitle.hashCode()
    }

    override fun toString(): String {
        return "ApiCalendarDocumentFlowTitles(" +
                "correctionTitle=$correctionTitle" +
                ")"
    }
}
