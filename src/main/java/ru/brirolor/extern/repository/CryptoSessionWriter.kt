/*
 * Records a new crypto session in the repository's in-memory list when run() is called, stamping
 * it with the repository's current time at that moment rather than at construction.
 */
package ru.brirolor.extern.repository

import io.reactivex.functions.Action
import ru.brirolor.extern.repository.model.CertificateInfo
import ru.brirolor.extern.repository.model.DssCryptoSession

private class CryptoSessionWriter(
	private val repository: DssCryptoRepository,
	private val accountId: String,
	private val sessionId: String,
	private val certificateInfo: CertificateInfo
) : Action {

	override fun run() {
		val cryptoSession = DssCryptoSession(
			accountId,
			sessionId,
			certificateInfo,
			repository.dateTimeProvider.currentTime
		)
		// Appends without checking for an existing entry, so the same account and session id can
		// be stored twice.
		repository.cryptoSessionCache.add(cryptoSession)
	}
}
