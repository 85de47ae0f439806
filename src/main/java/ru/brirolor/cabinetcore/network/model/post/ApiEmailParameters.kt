package ru.brirolor.cabinetcore.network.model.post

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * Only channelId and templateId must appear when decoding; missing others decode as null.
 */
@Serializable
data class ApiEmailParameters(
    val backUrl: String? = null,
    // Always written and must be present when decoding, despite the default
    @Required val channelId: String = "cabinet_account",
    @Required val templateId: String = "portal-auth-1788",
    val templateVariables: Map<String, String>? = null,
)
