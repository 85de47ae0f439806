/*
 * Declares bulk writes of T, with asynchronous wrappers built on writeAll.
 */
package ru.brirolor.extern.common.shared.presentation.access

import io.reactivex.Completable

interface BaseDao<T> {
    public fun writeAll(objects: Collection<T>)

    /**
     * writeAll runs only once the returned Completable is subscribed, not when this is called.
     */
    public fun writeAllAsync(objects: Collection<T>): Completable = Completable.fromAction { writeAll(objects) }

    public fun writeAsync(objects: T): Completable = writeAllAsync(listOf(objects))
}
