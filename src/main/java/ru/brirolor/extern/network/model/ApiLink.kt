/*
 * Describes a hypermedia link as an href plus a relation type; an unrecognized rel string leaves
 * rel null.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

class ApiLink {

    @SerializedName("href")
    val href: String? = null

    @SerializedName("rel")
    val rel: ApiLinkRel? = null
}
