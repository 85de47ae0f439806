/*
 * Adapts DecryptDocumentsResultStep to an RxJava Function for flatMapObservable. The creation
 * result paired with its account ID goes in, and the step's Observable of decryption stages is
 * returned unchanged as the ObservableSource.
 */
package ru.brirolor.extern.feature.documentflow.domain.dss.asyncHandler

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.feature.documentflow.data.entity.BatchDecryptState
import ru.brirolor.extern.feature.documentflow.data.entity.BatchDecryptTaskState

internal class ToObservableSourceFunction(
        private val resultStep: DecryptDocumentsResultStep
) : Function<Pair<NetworkResult<BatchDecryptTaskState>, String>, ObservableSource<BatchDecryptState>> {

    override fun apply(pair: Pair<NetworkResult<BatchDecryptTaskState>, String>) = resultStep.invoke(pair)

}
