/*
 * One entry of ApiCheckDemandRequest, naming a document by id and contentId and tagging it with
 * its DocumentType, with every field nullable.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName
import ru.brirolor.extern.repository.model.DocumentType

internal data class ApiCheckDemandRequestDocument(
  @SerializedName("id") val id: String?,
  @SerializedName("contentId") val contentId: String?,
  @SerializedName("type") val type: DocumentType?
)
