/*
 * Maps an API crypto task to a CryptoSessionResult by delegating to the repository's
 * DssCryptoMapper.
 */
package ru.brirolor.extern.repository

import io.reactivex.functions.Function
import ru.brirolor.extern.network.model.ApiCryptoTask

private class DssCryptoSessionResultMapper(
	private val repository: DssCryptoRepository
) : Function<ApiCryptoTask, CryptoSessionResult> {

	override fun apply(apiCryptoTask: ApiCryptoTask): CryptoSessionResult =
		repository.dssCryptoMapper.map(apiCryptoTask)
}
