/*
 * Adapts a Kotlin function to an RxJava Function returning a CompletableSource, the shape
 * flatMapCompletable expects.
 */
package ru.brirolor.extern.repository

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class CompletableMapper<T : Any>(
    private val mapper: (T) -> CompletableSource
) : Function<T, CompletableSource> {
    override fun apply(t: T) = mapper(t)
}
