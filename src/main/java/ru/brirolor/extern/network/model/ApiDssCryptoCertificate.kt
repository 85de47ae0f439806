/*
 * Carries a certificate thumbprint and serial number; the fields are private with no getters, and
 * Gson reaches them by reflection.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

class ApiDssCryptoCertificate(

    @SerializedName("thumbprint")
    private val thumbprint: String,

    @SerializedName("serialNumber")
    private val serialNumber: String
)
