/*
 * One subscription group parsed by Gson: its id, title and enabled flag, which only reflection can
 * set. Two groups are equal when all three fields match.
 */
package ru.brirolor.extern.network.model.pushSettings

import com.google.gson.annotations.SerializedName

class ApiSubscriptionGroup {
    @SerializedName("groupId")
    lateinit var groupId: String
        private set
    @SerializedName("isEnabled")
    var isEnabled: Boolean = false
        private set
    @SerializedName("title")
    lateinit var title: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiSubscriptionGroup) return false
        if (groupId != other.groupId) return false
        if (title != other.title) return false
        return isEnabled == other.isEnabled
    }

    /**
     * Folds groupId, title and isEnabled with factor 31, the same fields equals compares.
     */
    override fun hashCode(): Int {
        var result = groupId.hashCode()
        result = result * 31 + title.hashCode()
        return result * 31 + isEnabled.hashCode()
    }

    override fun toString(): String =
        "ApiSubscriptionGroup(groupId=$groupId, title=$title, isEnabled=$isEnabled)"
}
