/*
 * Scheduler shortcuts for Rx chains: subscription work runs on the IO pool, and a Completable's
 * completion is delivered on the Android main thread.
 */
package ru.brirolor.chat.extensions

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun Completable.subscribeOnIo(): Completable = subscribeOn(Schedulers.io())

fun <T> Single<T>.subscribeOnIo(): Single<T> = subscribeOn(Schedulers.io())

fun Completable.observeOnUi(): Completable = observeOn(AndroidSchedulers.mainThread())
