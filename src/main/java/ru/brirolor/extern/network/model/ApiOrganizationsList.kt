/*
 * Holds one list response of organizations with its links and totalCount; totalCount stays 0 when
 * absent because the property initializer runs in the no-argument constructor.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

class ApiOrganizationsList {

    @SerializedName("links")
    val links: List<ApiLink>? = null

    @SerializedName("organizations")
    val organizations: List<ApiOrganization>? = null

    @SerializedName("totalCount")
    val totalCount: Int = 0
}
