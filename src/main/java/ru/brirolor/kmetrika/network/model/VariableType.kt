/*
 * Variable kinds for Gson, where each @SerializedName fixes the wire string, so renaming a
 * constant leaves the JSON unchanged.
 */
package ru.brirolor.kmetrika.network.model

import com.google.gson.annotations.SerializedName

enum class VariableType {
    @SerializedName("String")
    String,

    @SerializedName("Number")
    Number,

    @SerializedName("Uuid")
    Uuid,

    @SerializedName("Base64")
    Base64,

    @SerializedName("Json")
    Json
}
