/*
 * Wraps the resolver from stored certificate entities to BatchDecryptTaskState as an RxJava
 * Function, so that it can be given to Single.map; apply only forwards the list.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import io.reactivex.functions.Function

import ru.brirolor.extern.feature.documentflow.data.entity.BatchDecryptTaskState
import ru.brirolor.extern.feature.documentflow.data.repository.model.CryptoCertificateEntity

class LocalDecryptTaskFunction(private val function: (List<CryptoCertificateEntity>) -> BatchDecryptTaskState) :
    Function<List<CryptoCertificateEntity>, BatchDecryptTaskState> {

    override fun apply(t: List<CryptoCertificateEntity>): BatchDecryptTaskState {
        return function.invoke(t)
    }
}
