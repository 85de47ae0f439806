/*
 * Gson model of one crypto task within a batch: its state, detailed status and result, each null
 * when the JSON omits it and not settable from outside the class.
 */
package ru.brirolor.extern.common.network.models.dssCrypto

import com.google.gson.annotations.SerializedName

class ApiCryptoTask {

    @SerializedName("taskState")
    var taskState: ApiDssCryptoTaskState? = null
        private set

    @SerializedName("detailedStatus")
    var detailedStatus: ApiDssCryptoTaskDetailedStatus? = null
        private set

    @SerializedName("result")
    var result: ApiDssCryptoTaskResult? = null
        private set
}
