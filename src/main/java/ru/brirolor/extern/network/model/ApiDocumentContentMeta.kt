/*
 * Metadata of one decrypted content part, saying whether it is compressed and listing its links,
 * both nullable.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

class ApiDocumentContentMeta(
    @SerializedName("compressed") val compressed: Boolean?,
    @SerializedName("links") val links: List<ApiLink>?,
)
