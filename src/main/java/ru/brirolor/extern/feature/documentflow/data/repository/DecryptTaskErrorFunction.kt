/*
 * Wraps a Kotlin error handler as an RxJava Function for onErrorResumeNext; apply forwards the
 * throwable unchanged.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import io.reactivex.Single
import io.reactivex.functions.Function

import ru.brirolor.extern.feature.documentflow.data.entity.BatchDecryptTaskState

class DecryptTaskErrorFunction(private val function: (Throwable) -> Single<BatchDecryptTaskState>) :
    Function<Throwable, Single<BatchDecryptTaskState>> {

    override fun apply(t: Throwable): Single<BatchDecryptTaskState> {
        return function.invoke(t)
    }
}
