/*
 * Reduces a push-token registration response to a RegistryPushToken that carries only the SMS
 * subscription flag.
 */
package ru.brirolor.extern.network.mapper

import ru.brirolor.extern.common.shared.repository.model.RegistryPushToken
import ru.brirolor.extern.network.model.ApiRegisterPushTokenResponse

class RegistryPushTokenMapper {

    fun map(response: ApiRegisterPushTokenResponse): RegistryPushToken =
        RegistryPushToken(response.hasSmsSubscription)
}
