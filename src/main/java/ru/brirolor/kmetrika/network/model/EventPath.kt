/*
 * Category and action of an event, written by Gson under the keys category and action. equals,
 * hashCode and toString are written by hand over both strings. This gives value semantics, so
 * MetrikaEvent's own equality compares paths by content.
 */
package ru.brirolor.kmetrika.network.model

import com.google.gson.annotations.SerializedName

internal class EventPath(
    @SerializedName("category")
    private val category: String,
    @SerializedName("action")
    private val action: String
) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is EventPath -> false
            category != other.category -> false
            action != other.action -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + action.hashCode()
        return result
    }

    override fun toString(): String {
        return "EventPath(" +
                "category=$category, " +
                "action=$action)"
    }
}
