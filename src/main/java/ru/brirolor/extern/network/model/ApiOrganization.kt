/*
 * Holds an organization's id, inn, kpp and name as read from JSON; each stays null when its key is
 * missing.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

class ApiOrganization {

    @SerializedName("id")
    val id: String? = null

    @SerializedName("inn")
    val inn: String? = null

    @SerializedName("kpp")
    val kpp: String? = null

    @SerializedName("name")
    val name: String? = null
}
