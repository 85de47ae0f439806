/*
 * Serializable request body for a second-factor setting. Both factors default to null, while the
 * secondary constructor needs only the state and fills in fixed factors.
 */
package ru.brirolor.cabinetcore.network.model.post

import kotlinx.serialization.Serializable
import ru.brirolor.cabinetcore.network.model.enums.ApiModeType
import ru.brirolor.cabinetcore.network.model.enums.SecondFactorState

@Serializable
data class ApiSecondFactorPost(
    val firstFactor: ApiModeType? = null,
    val secondFactor: ApiModeType? = null,
    val state: SecondFactorState,
) {
    // Password as the first factor, phone as the second one
    constructor(state: SecondFactorState) : this(ApiModeType.Password, ApiModeType.Phone, state)
}
