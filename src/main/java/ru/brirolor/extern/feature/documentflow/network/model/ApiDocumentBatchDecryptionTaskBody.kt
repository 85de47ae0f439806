package ru.brirolor.extern.feature.documentflow.network.model

import com.google.gson.annotations.SerializedName
import ru.brirolor.extern.common.network.models.cryptoOperation.ApiCryptoOperationInfo

/**
 * Тело запроса на пакетную расшифровку: сертификат расшифровки и документы. Gson читает приватные
 * поля только при записи JSON.
 */
class ApiDocumentBatchDecryptionTaskBody(
    @SerializedName("cryptOperationInfo") private val cryptOperationInfo: ApiCryptoOperationInfo,
    @SerializedName("documentIds") private val documentIds: List<String>,
)
