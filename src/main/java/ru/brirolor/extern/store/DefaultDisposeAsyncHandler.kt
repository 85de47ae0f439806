/*
 * Keeps one live effect subscription for each of two async handlers and restarts either on
 * request. Both handlers' observeStoreEffects are called as soon as this object is constructed.
 * observeStoreEffects listens to the core store, and each DisposeCoreEffect disposes the named
 * handler's current Disposable and stores a fresh one; other effects are ignored and errors go to
 * Timber. Disposing the returned Disposable stops only this listening, not the two handler
 * subscriptions.
 */
package ru.brirolor.extern.store

import io.reactivex.disposables.Disposable
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListAsyncHandler
import ru.brirolor.extern.store.dss.DssAsyncHandler
import timber.log.Timber

/**
 * Restarts the dependent async handlers when a [DisposeCoreEffect] arrives.
 */
class DefaultDisposeAsyncHandler(
    private val globalStore: CoreStore,
    private val documentFlowListAsyncHandler: DocumentFlowListAsyncHandler,
    private val dssAsyncHandler: DssAsyncHandler,
) : DisposeAsyncHandler {

    /**
     * Reassigned on each matching dispose effect, so it holds the newest subscription.
     */
    private var documentFlowListAsyncHandlerDisposable: Disposable = documentFlowListAsyncHandler.observeStoreEffects()
    private var dssAsyncHandlerDisposable: Disposable = dssAsyncHandler.observeStoreEffects()

    override fun observeStoreEffects(): Disposable =
        globalStore.observeCoreEffect()
            .subscribe(
                { action ->
                    when (action) {
                        is DisposeCoreEffect -> when (action) {
                            DisposeCoreEffect.DocumentFlowListDispose -> {
                                documentFlowListAsyncHandlerDisposable.dispose()
                                documentFlowListAsyncHandlerDisposable = documentFlowListAsyncHandler.observeStoreEffects()
                            }

                            DisposeCoreEffect.DisposeDssAsyncHandler -> {
                                dssAsyncHandlerDisposable.dispose()
                                dssAsyncHandlerDisposable = dssAsyncHandler.observeStoreEffects()
                            }
                        }
                    }
                },
                Timber::e
            )
}
