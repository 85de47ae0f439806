/*
 * Describes one decrypted content part of a document: its links and whether it is compressed, both
 * left null when not sent.
 */
package ru.brirolor.extern.common.network.models.document

import com.google.gson.annotations.SerializedName
import ru.brirolor.extern.common.network.models.link.ApiLink

class ApiDocumentContentMeta(
        @SerializedName("links")
        val links: List<ApiLink>? = null,

        @SerializedName("compressed")
        val compressed: Boolean? = null
)
