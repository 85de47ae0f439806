/*
 * Wraps the options list read from JSON; it is null when the key is absent.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

class ApiOptionsObject {

    @SerializedName("options")
    val options: List<ApiOption>? = null

}
