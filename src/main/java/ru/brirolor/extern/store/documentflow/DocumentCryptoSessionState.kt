/*
 * Sealed set of crypto session states: data-free cases are singleton objects, Error carries a
 * Throwable and Completed is built from a session id, so a `when` over them can be exhaustive.
 */
package ru.brirolor.extern.store.documentflow

sealed class DocumentCryptoSessionState {

    object Init : DocumentCryptoSessionState()

    object Loading : DocumentCryptoSessionState()

    object Processing : DocumentCryptoSessionState()

    class Error(val error: Throwable) : DocumentCryptoSessionState()

    object Failure : DocumentCryptoSessionState()

    object Timeout : DocumentCryptoSessionState()

    object Canceled : DocumentCryptoSessionState()

    object UserHasUnconfirmedOperation : DocumentCryptoSessionState()

    class Completed(sessionId: String): DocumentCryptoSessionState()

}
