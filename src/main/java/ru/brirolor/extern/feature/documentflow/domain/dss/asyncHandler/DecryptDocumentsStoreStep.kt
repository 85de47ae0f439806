/*
 * Hands each emitted decryption stage to the handler's store as a HandleDecryptionStageResult
 * action; it is called from the handler's doOnNext, before downstream subscribers see the stage.
 */
package ru.brirolor.extern.feature.documentflow.domain.dss.asyncHandler

import ru.brirolor.extern.feature.documentflow.data.entity.BatchDecryptState
import ru.brirolor.extern.feature.documentflow.domain.DssAction

internal class DecryptDocumentsStoreStep(
        private val handler: DssDecryptAsyncHandler
) : (BatchDecryptState) -> Unit {
    override fun invoke(state: BatchDecryptState) {
        handler.store.proceed(DssAction.HandleDecryptionStageResult(state))
    }
}
