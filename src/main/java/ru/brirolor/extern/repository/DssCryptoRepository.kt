/*
 * Holds the crypto mapper, time source and in-memory session list used by the DSS crypto helpers.
 */
package ru.brirolor.extern.repository

import java.util.concurrent.TimeUnit
import ru.brirolor.extern.interactor.DateTimeProvider
import ru.brirolor.extern.network.ServiceApi
import ru.brirolor.extern.common.network.mappers.DssCryptoMapper
import ru.brirolor.extern.repository.model.DssCryptoSession

internal class DssCryptoRepository(
	private val serviceApi: ServiceApi,
	val dssCryptoMapper: DssCryptoMapper,
	val dateTimeProvider: DateTimeProvider
) {

	val cryptoSessionCache = mutableListOf<DssCryptoSession>()

	companion object {
		// Ten minutes, which is 600,000 milliseconds.
		val SESSION_LIFETIME_MILLIS: Long = TimeUnit.MINUTES.toMillis(10)
	}
}
