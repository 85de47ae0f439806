package ru.brirolor.extern.common.network.models.cryptoOperation

import com.google.gson.annotations.SerializedName

/**
 * @property certificateInfo Идентификатор сертификата
 */
class ApiCryptoOperationInfo(
    @SerializedName("certificateInfo")
    private val certificateInfo: ApiCryptoOperationCertificateInfo?
)
