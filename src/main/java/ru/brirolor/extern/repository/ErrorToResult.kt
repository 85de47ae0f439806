/*
 * Turns any error into a Single that succeeds with NetworkResult.Error, so the stream completes
 * normally.
 */
package ru.brirolor.extern.repository

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.brirolor.extern.store.base.NetworkResult

private object ErrorToResult : Function<Throwable, Single<NetworkResult<Nothing>>> {

	override fun apply(error: Throwable): Single<NetworkResult<Nothing>> =
		Single.just(NetworkResult.Error(error))
}
