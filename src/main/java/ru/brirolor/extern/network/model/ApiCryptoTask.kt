/*
 * Crypto task response read by DssCryptoMapper, where every field may be null and a null taskState
 * maps to Failure.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

class ApiCryptoTask(
  @SerializedName("taskState") val taskState: ApiDssCryptoTaskState?,
  @SerializedName("detailedStatus") val detailedStatus: ApiDssCryptoTaskDetailedStatus?,
  @SerializedName("result") val result: ApiDssCryptoTaskResult?,
)
