/*
 * Gson data class pairing a task id with an optional type and list of ApiLink links, plus a
 * DssApplicationType confirmType.
 */
package ru.brirolor.extern.common.network.models

import com.google.gson.annotations.SerializedName
import ru.brirolor.extern.common.network.models.link.ApiLink
import ru.brirolor.extern.common.shared.repository.model.dssCrypto.DssApplicationType

/**
 * taskId and confirmType have no defaults, so Kotlin callers must supply both.
 */
data class ApiReplyWithSign(
    @SerializedName("taskId")
    val taskId: String,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("links")
    val links: List<ApiLink>? = null,
    @SerializedName("confirmType")
    val confirmType: DssApplicationType
)
