/*
 * Gson maps the lowercase JSON values fail, complete and processing onto these capitalized
 * constants.
 */
package ru.brirolor.extern.common.network.models.dssCrypto

import com.google.gson.annotations.SerializedName

enum class ApiDssCryptoTaskState {
    @SerializedName("fail")
    Fail,

    @SerializedName("complete")
    Complete,

    @SerializedName("processing")
    Processing,
}
