/*
 * Gson maps link relation strings from JSON onto these constants, and a string with no match
 * becomes null.
 */
package ru.brirolor.extern.common.network.models.link

import com.google.gson.annotations.SerializedName

enum class ApiLinkRel {
    @SerializedName("content")
    Content,

    @SerializedName("next")
    Next,

    @SerializedName("self")
    Self,

    @SerializedName("print")
    Print,

    @SerializedName("reply")
    Reply,

    @SerializedName("send")
    Send,

    @SerializedName("check")
    Check,

    /**
     * Hyphenated on the wire, camel case in Kotlin.
     */
    @SerializedName("packet-reply")
    PacketReply,
}
