/*
 * Maps the lowercase task state strings fail, complete and processing to enum constants for Gson.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

enum class ApiDssCryptoTaskState {

    @SerializedName("fail")
    Fail,

    @SerializedName("complete")
    Complete,

    @SerializedName("processing")
    Processing
}
