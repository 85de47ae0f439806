/*
 * Listens to core store effects, runs organization loads through the repository, and feeds each
 * successful result back into the store as an action. Effects of other types complete at once and
 * are skipped. Load results are dropped after dispatch, so the stream carries only completion or
 * an error.
 */
package ru.brirolor.extern.store.organization

import io.reactivex.Completable
import io.reactivex.disposables.Disposable

import ru.brirolor.extern.extensions.subscribeOnIo
import ru.brirolor.extern.repository.DocumentFlowRepository
import ru.brirolor.extern.store.CoreStore

import timber.log.Timber

class DefaultOrganizationAsyncHandler(
    private val store: CoreStore,
    private val documentFlowRepository: DocumentFlowRepository
) : OrganizationAsyncHandler {

    /**
     * Inner loads run concurrently, so results may reach the store out of order. The first error
     * is logged and ends the subscription.
     */
    override fun observeStoreEffects(): Disposable = store
        .observeCoreEffect()
        .flatMapCompletable { effect ->
            if (effect is OrganizationAsyncEffect) {
                // Both branches yield the same reactive type, and ignoreElement turns it into a
                // Completable.
                when (effect) {
                    is OrganizationAsyncEffect.FirstOrganizationLoad -> documentFlowRepository
                        .getOrganizations(
                            accountId = effect.accountId,
                            searchQuery = effect.searchQuery
                        )
                        .subscribeOnIo()
                        .doOnSuccess {
                            store.proceed(
                                OrganizationGeneralAction.HandleFirstOrganizationLoadResult(
                                    result = it
                                )
                            )
                        }
                    is OrganizationAsyncEffect.UrlOrganizationsLoad -> {
                        documentFlowRepository
                            .getMoreOrganizations(effect.nextUrl)
                            .subscribeOnIo()
                            .doOnSuccess {
                                store.proceed(
                                    OrganizationGeneralAction.HandleUrlOrganizationLoadResult(
                                        result = it
                                    )
                                )
                            }
                    }
                }
                    .ignoreElement()
            } else {
                // Unrelated effects complete immediately and never touch the store.
                Completable.complete()
            }
        }
        .subscribe({}, Timber::e)
}
