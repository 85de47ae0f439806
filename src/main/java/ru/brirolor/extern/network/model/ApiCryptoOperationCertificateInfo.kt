/*
 * Non-null certificate thumbprint and serial number, serialized by Gson as a crypto operation's
 * certificateInfo.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

internal class ApiCryptoOperationCertificateInfo(
    @SerializedName("thumbprint") private val thumbprint: String,
    @SerializedName("serialNumber") private val serialNumber: String,
)
