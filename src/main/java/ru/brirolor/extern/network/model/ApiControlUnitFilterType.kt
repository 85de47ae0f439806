/*
 * Filter values for control units, each sent and read as its lowercase SerializedName string.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

internal enum class ApiControlUnitFilterType {
    @SerializedName("fns") Fns,
    @SerializedName("stat") Stat,
    @SerializedName("pfr") Pfr,
    @SerializedName("fss") Fss,
}
