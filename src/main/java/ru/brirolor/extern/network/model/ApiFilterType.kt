/*
 * Maps lowercase filter type strings to enum constants; Gson uses the annotated names both when
 * reading and when writing JSON, so serialized values stay lowercase.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

enum class ApiFilterType {

    @SerializedName("report")
    Report,

    @SerializedName("reconciliation")
    Reconciliation,

    @SerializedName("demand")
    Demand,

    @SerializedName("application")
    Application,

    @SerializedName("letter")
    Letter,

    @SerializedName("submission")
    Submission
}
