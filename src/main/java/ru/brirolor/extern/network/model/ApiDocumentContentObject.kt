/*
 * Document content wrapper holding the list of decrypted content metas, or null.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

internal class ApiDocumentContentObject(
    @SerializedName("decryptedMetas") val decryptedMetas: List<ApiDocumentContentMeta>?,
)
