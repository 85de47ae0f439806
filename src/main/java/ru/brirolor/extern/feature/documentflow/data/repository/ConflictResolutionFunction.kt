/*
 * Wraps ConflictResolution as an RxJava Function so it can map the list of stored certificate
 * records, emitted by the thumbprint lookup, into a sign task state.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import io.reactivex.functions.Function
import ru.brirolor.extern.feature.documentflow.data.entity.SignTaskState
import ru.brirolor.extern.feature.documentflow.data.repository.model.CryptoCertificateEntity

internal class ConflictResolutionFunction(
    private val function: ConflictResolution
) : Function<List<CryptoCertificateEntity>, SignTaskState> {
    override fun apply(list: List<CryptoCertificateEntity>): SignTaskState = function(list)
}
