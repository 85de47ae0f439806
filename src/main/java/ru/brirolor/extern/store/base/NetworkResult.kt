/*
 * Success-or-failure wrapper for network results, where onSuccess chains another Rx step only when
 * the result succeeded.
 */
package ru.brirolor.extern.store.base

import io.reactivex.Single

sealed class NetworkResult<T> {
    fun <T1> onSuccess(successFun: (T) -> Single<NetworkResult<T1>>): Single<NetworkResult<T1>> {
        return when (this) {
            is Error -> Single.just(Error(error))
            is Success -> successFun(data)
        }
    }

    data class Error<T>(val error: Throwable) : NetworkResult<T>()
    data class Success<T>(val data: T) : NetworkResult<T>()
}
