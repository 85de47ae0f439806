/*
 * Holds the PIN manager, auth manager, sync repository and session repository as public fields,
 * and declares no methods of its own.
 */
package ru.brirolor.extern.interactor

import ru.brirolor.auth.AuthManager
import ru.brirolor.extern.common.domain.repositories.SessionRepository
import ru.brirolor.extern.repository.SyncRepository
import ru.brirolor.pinlock.PinManager

class SessionInteractor(
    val pinManager: PinManager,
    val authManager: AuthManager,
    val syncRepository: SyncRepository,
    val sessionRepository: SessionRepository
) {
}
