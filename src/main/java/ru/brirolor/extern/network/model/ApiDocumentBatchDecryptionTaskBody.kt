/*
 * Request body that starts decrypting several documents at once, pairing the crypto operation info
 * with the ids of those documents.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

internal class ApiDocumentBatchDecryptionTaskBody(
    @SerializedName("cryptOperationInfo") private val cryptOperationInfo: ApiCryptoOperationInfo,
    @SerializedName("documentIds") private val documentIds: List<String>,
)
