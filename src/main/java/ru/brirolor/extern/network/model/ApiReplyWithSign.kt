/*
 * Holds a reply-with-sign response; taskId and type are private, yet they still take part in the
 * generated equals, hashCode and toString.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

data class ApiReplyWithSign(
    @SerializedName("taskId")
    private val taskId: String?,
    @SerializedName("type")
    private val type: String?,
    @SerializedName("links")
    val links: List<ApiLink>?
)
