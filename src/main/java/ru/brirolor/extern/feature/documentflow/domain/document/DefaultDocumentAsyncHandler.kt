/*
 * Loads document files in response to store effects. Each LoadDocument effect starts a repository
 * fetch, which is awaited as an Rx source. The fetched file is then sent back to the store as
 * LoadDocumentComplete, together with the document that was requested.
 */
package ru.brirolor.extern.feature.documentflow.domain.document

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.rx2.await

import ru.brirolor.extern.feature.documentflow.data.repository.DocumentRepository
import ru.brirolor.extern.feature.documentflow.domain.DocumentAction
import ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowCoreStore

internal class DefaultDocumentAsyncHandler(
    private val store: DocumentFlowCoreStore,
    private val documentRepository: DocumentRepository
) : DocumentAsyncHandler {

    override fun observeStoreEffects() = store.observeCoreEffect().filterIsInstance<DocumentCoreEffect>().mapEffects {
        when (it) {
            is DocumentCoreEffect.LoadDocument -> handleLoadDocument(it)
        }
    }

    private suspend fun handleLoadDocument(it: DocumentCoreEffect.LoadDocument) {
        // await suspends until the source emits, and it throws if the source fails, so no
        // completion action is sent on failure.
        val result = documentRepository.getDocumentFile(it.document).await()
        store.proceed(DocumentAction.LoadDocumentComplete(result, it.document))
    }
}
