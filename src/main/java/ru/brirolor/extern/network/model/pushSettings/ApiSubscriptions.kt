/*
 * One titled block of subscription groups parsed by Gson. Two blocks are equal when their titles
 * match and their group lists match element by element.
 */
package ru.brirolor.extern.network.model.pushSettings

import com.google.gson.annotations.SerializedName

class ApiSubscriptions {
    @SerializedName("groups")
    lateinit var groups: List<ApiSubscriptionGroup>
        private set
    @SerializedName("title")
    lateinit var title: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiSubscriptions) return false
        if (title != other.title) return false
        return groups == other.groups
    }

    /**
     * Combines title and groups with factor 31, so equal blocks hash the same.
     */
    override fun hashCode(): Int = title.hashCode() * 31 + groups.hashCode()

    override fun toString(): String = "ApiSubscriptions(title=$title, groups=$groups)"
}
