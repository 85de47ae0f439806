/*
 * RxJava helpers that move Single work onto the io scheduler and turn upstream success or failure
 * into a NetworkResult value instead of an error signal.
 */
package ru.brirolor.extern.common.shared.extensions

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.brirolor.extern.common.domain.base.NetworkResult

fun <T: Any> Single<T>.subscribeOnIo(): Single<T> = subscribeOn(Schedulers.io())

fun <T : Any> Single<T>.toNetworkResult(): Single<NetworkResult<T>> {
    return this
        .map<NetworkResult<T>> { NetworkResult.Success(it) }
        .onErrorReturn { NetworkResult.Error(it) }
}


/**
 * A Completable emits no value, so completion becomes Success(Unit).
 */
fun Completable.toNetworkResult(): Single<NetworkResult<Unit>> {
    return this.toSingle<NetworkResult<Unit>> { NetworkResult.Success(Unit) }
        .onErrorReturn { NetworkResult.Error(it) }
}
