/*
 * Function object that stores a received token as the repository's actual token, for
 * getPushTokenFromPushService.
 */
package ru.brirolor.extern.repository

import ru.brirolor.extern.common.shared.entity.notification.PushToken

internal class SetActualTokenReference(
    private val repository: PushRepository
) : (PushToken) -> Unit {
    override fun invoke(token: PushToken) = repository.setActualToken(token)
}
