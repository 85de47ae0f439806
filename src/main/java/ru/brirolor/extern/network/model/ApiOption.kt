/*
 * A single named option and its value, serialized as name and value.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

class ApiOption(

    @SerializedName("name")
    val name: ApiOptionName?,

    @SerializedName("value")
    val value: Any?

)
