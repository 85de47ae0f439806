/*
 * Converts the server's register-token response into a RegistryPushToken by delegating to the
 * repository's registryPushTokenMapper, for the Single.map in registerToken.
 */
package ru.brirolor.extern.repository

import ru.brirolor.extern.common.shared.repository.model.RegistryPushToken
import ru.brirolor.extern.network.model.ApiRegisterPushTokenResponse

internal class RegisterTokenResponseMapper(
    private val repository: PushRepository
) : (ApiRegisterPushTokenResponse) -> RegistryPushToken {
    override fun invoke(response: ApiRegisterPushTokenResponse) = repository.registryPushTokenMapper.map(response)
}
