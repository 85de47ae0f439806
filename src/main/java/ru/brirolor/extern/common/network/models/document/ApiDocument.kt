/*
 * Gson maps one document's JSON onto ApiDocument: its id, send time, content metadata, text,
 * description and links. Equality and hashing are by value, so two parsed documents holding the
 * same data compare and hash alike, for example in sets or when diffing lists.
 */
package ru.brirolor.extern.common.network.models.document

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime
import ru.brirolor.extern.common.network.models.link.ApiLink

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can
 * call; keys absent from the JSON then keep these defaults.
 */
class ApiDocument(
        @SerializedName("id")
        val id: String = "",

        @SerializedName("sendDate")
        val sendDate: OffsetDateTime? = null,

        @SerializedName("content")
        val content: ApiDocumentContentObject? = null,

        @SerializedName("contentText")
        val contentText: String? = null,

        @SerializedName("description")
        val description: ApiDocumentDescription? = null,

        @SerializedName("links")
        val links: List<ApiLink>? = null
) {
    /**
     * Compares all six fields; content and description are checked through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiDocument) return false

        if (id != other.id) return false
        if (sendDate != other.sendDate) return false
        if (content != other.content) return false
        if (contentText != other.contentText) return false
        if (description != other.description) return false
        return links == other.links
    }

    /**
     * Folds the fields in the order equals checks them, using multiplier 31, with a null field
     * adding 0. With id "a" and every other field null, 97 times 31^5 overflows Int and wraps to
     * -1517939649.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (sendDate?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (contentText?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (links?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiDocument(id=$id, sendDate=$sendDate, content=$content, " +
                "contentText=$contentText, description=$description, links=$links)"
    }
}
