/*
 * Adapts the ConflictRecovery Kotlin function to the RxJava Function interface so it can be passed
 * to onErrorResumeNext, returning its Single as the fallback source.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import ru.brirolor.extern.feature.documentflow.data.entity.SignTaskState

internal class ConflictRecoveryFunction(
    private val function: ConflictRecovery
) : Function<Throwable, SingleSource<SignTaskState>> {
    override fun apply(error: Throwable): SingleSource<SignTaskState> = function(error)
}
