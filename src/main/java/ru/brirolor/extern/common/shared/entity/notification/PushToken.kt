package ru.brirolor.extern.common.shared.entity.notification

/**
 * A device push token and the push service (gateway) that issued it.
 */
data class PushToken(
    val token: String,
    val pushGatewayType: PushGatewayType
) {

    /**
     * type is the value stored in preferences next to the token.
     */
    enum class PushGatewayType(val type: String) {
        Firebase("firebase"),
        PushKit("pushkit")
    }
}
