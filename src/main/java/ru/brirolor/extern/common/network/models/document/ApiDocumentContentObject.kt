/*
 * Wraps a document's list of decrypted content metas, which is null when the key is absent.
 */
package ru.brirolor.extern.common.network.models.document

import com.google.gson.annotations.SerializedName

class ApiDocumentContentObject(
        @SerializedName("decryptedMetas")
        val decryptedMetas: List<ApiDocumentContentMeta>? = null
)
