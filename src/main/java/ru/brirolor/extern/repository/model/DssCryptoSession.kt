/*
 * Immutable value tying an account to a session id, certificate details and creation time in
 * milliseconds.
 */
package ru.brirolor.extern.repository.model

data class DssCryptoSession(
    val accountId: String,
    val sessionId: String,
    val certificateInfo: CertificateInfo,
    val creationTimeMillis: Long
)
