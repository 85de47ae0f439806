package ru.brirolor.auth.repository

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/** Runs the request on the io scheduler. */
internal fun <T> Single<T>.subscribeOnIo(): Single<T> = subscribeOn(Schedulers.io())

internal fun Completable.subscribeOnIo(): Completable = subscribeOn(Schedulers.io())
