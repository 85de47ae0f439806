/*
 * Sealed set of states for a crypto session, matched exhaustively by `when`.
 */
package ru.brirolor.extern.entity

import ru.brirolor.extern.repository.model.CertificateInfo

sealed class DssCryptoSessionState {
    object Loading : DssCryptoSessionState()
    object Processing : DssCryptoSessionState()
    /**
     * Only Complete carries data: the session id and its certificate info.
     */
    data class Complete(val sessionId: String, val certificateInfo: CertificateInfo) :
        DssCryptoSessionState()

    /**
     * Error wraps the thrown cause; Conflict, Failure, Timeout and Canceled carry nothing.
     */
    data class Error(val error: Throwable) : DssCryptoSessionState()
    object Conflict : DssCryptoSessionState()
    object Failure : DssCryptoSessionState()
    object Timeout : DssCryptoSessionState()
    object Canceled : DssCryptoSessionState()
}
