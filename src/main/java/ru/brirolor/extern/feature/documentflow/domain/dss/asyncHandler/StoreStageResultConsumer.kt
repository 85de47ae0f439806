/*
 * Adapts DecryptDocumentsStoreStep to an RxJava Consumer so it can be passed to doOnNext; each
 * stage is forwarded unchanged.
 */
package ru.brirolor.extern.feature.documentflow.domain.dss.asyncHandler

import io.reactivex.functions.Consumer

import ru.brirolor.extern.feature.documentflow.data.entity.BatchDecryptState

internal class StoreStageResultConsumer(private val storeStep: DecryptDocumentsStoreStep) : Consumer<BatchDecryptState> {

    override fun accept(t: BatchDecryptState) {
        storeStep.invoke(t)
    }

}
