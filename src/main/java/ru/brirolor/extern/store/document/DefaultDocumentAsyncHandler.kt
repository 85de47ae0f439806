/*
 * Listens to the store's core effects, fetches the document file for each LoadDocument effect and
 * sends the result back to the store as LoadDocumentComplete. Every other effect completes at
 * once.
 */
package ru.brirolor.extern.store.document

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import timber.log.Timber
import ru.brirolor.extern.repository.DocumentRepository
import ru.brirolor.extern.store.CoreStore

class DefaultDocumentAsyncHandler(
    val store: CoreStore,
    val documentRepository: DocumentRepository
) : DocumentAsyncHandler {

    override fun observeStoreEffects(): Disposable {
        // An error from the effect stream or the repository ends this subscription and is only
        // logged.
        return store.observeCoreEffect()
            .flatMapCompletable { effect ->
                when (effect) {
                    is DocumentCoreEffect -> when (effect) {
                        is DocumentCoreEffect.LoadDocument -> documentRepository.getDocumentFile(effect.document)
                            .doOnSuccess { store.proceed(DocumentAction.LoadDocumentComplete(it)) }
                            .ignoreElement()
                    }
                    else -> Completable.complete()
                }
            }
            .subscribe({}, { Timber.e(it) })
    }
}
