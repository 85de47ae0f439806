/*
 * Maps link relation names such as next or self to enum constants; Gson matches the lowercase
 * strings given in the annotations.
 */
package ru.brirolor.extern.network.model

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
    Check
}
