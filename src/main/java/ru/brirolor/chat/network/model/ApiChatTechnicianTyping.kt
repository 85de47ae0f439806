/*
 * Carries the technician typing flag that Gson reads from the JSON key isTyping; it defaults to
 * false, including when the key is missing.
 */
package ru.brirolor.chat.network.model

import com.google.gson.annotations.SerializedName

class ApiChatTechnicianTyping {
    @SerializedName("isTyping")
    private var isTyping: Boolean = false

    fun isTyping(): Boolean {
        return isTyping
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ApiChatTechnicianTyping) return false

        return this.isTyping() == o.isTyping()
    }

    override fun hashCode(): Int {
        // Consistent with equals: equal flags give equal hashes, 1 or 0.
        return if (this.isTyping()) 1 else 0
    }

    override fun toString(): String {
        return "ApiChatTechnicianTyping(isTyping=${this.isTyping()})"
    }
}
