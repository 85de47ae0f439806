package ru.brirolor.extern.common.network.models.cryptoOperation

import com.google.gson.annotations.SerializedName

/**
 * @property thumbprint Хэш-код сертификата в виде набора HEX-символов.
 *
 * @property serialNumber Идентификатор сертификата, заданный центром сертификации, уникальный в рамках данного центра сертификации.
 */
class ApiCryptoOperationCertificateInfo(
    @SerializedName("thumbprint")
    private val thumbprint: String,
    @SerializedName("serialNumber")
    private val serialNumber: String
)
