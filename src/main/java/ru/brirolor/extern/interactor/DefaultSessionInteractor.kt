/*
 * Exposes the current account id and a logout that clears the pin, authorization, sync data and
 * session data, in that order.
 */
package ru.brirolor.extern.interactor

import ru.brirolor.auth.AuthManager
import ru.brirolor.extern.common.domain.repositories.SessionRepository
import ru.brirolor.extern.common.shared.interactor.SessionInteractor
import ru.brirolor.extern.repository.SyncRepository
import ru.brirolor.pinlock.PinManager

class DefaultSessionInteractor(
    private val pinManager: PinManager,
    private val authManager: AuthManager,
    private val syncRepository: SyncRepository,
    private val sessionRepository: SessionRepository
) : SessionInteractor {

    override fun logout() {
        pinManager.unset()
        authManager.unauthorize()
        syncRepository.clearAllData()
        sessionRepository.clearAllData()
    }

    /**
     * Read from sessionRepository on every access, so after logout it reflects the cleared
     * session.
     */
    override val accountId: String
        get() = sessionRepository.getAccountId()
}
