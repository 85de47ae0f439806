/*
 * Gson model of a list of organizations with its links; totalCount stays 0 when the JSON omits it,
 * while organizations and links stay null.
 */
package ru.brirolor.extern.common.network.models.organization

import com.google.gson.annotations.SerializedName

import ru.brirolor.extern.common.network.models.link.ApiLink

class ApiOrganizationsList {

    @SerializedName("totalCount")
    var totalCount: Int = 0
        private set

    @SerializedName("organizations")
    var organizations: List<ApiOrganization>? = null
        private set

    @SerializedName("links")
    var links: List<ApiLink>? = null
        private set
}
