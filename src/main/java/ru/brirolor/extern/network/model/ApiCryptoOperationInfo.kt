/*
 * Pairs a crypto session id with the certificate info, and serves as the cryptOperationInfo of a
 * batch decryption task body.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

internal class ApiCryptoOperationInfo(
    @SerializedName("sessionId") private val sessionId: String,
    @SerializedName("certificateInfo") private val certificateInfo: ApiCryptoOperationCertificateInfo,
)
