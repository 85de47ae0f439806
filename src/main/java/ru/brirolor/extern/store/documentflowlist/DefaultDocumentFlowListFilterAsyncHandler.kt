/*
 * Turns document-list filter effects from the global store into work and feeds the results back to
 * the store as actions. The store's effect stream is narrowed to DocumentFlowListFilterCoreEffect
 * and each effect is dispatched by type. ObserveFilters registers callbacks on the two
 * filter-screen listeners that forward each user selection as a store action. LoadDocumentsCount
 * fetches a document count for the given filter state and stores the outcome. The listener
 * registrations share one tag, which lets them be disposed when the effect stream ends.
 */
package ru.brirolor.extern.store.documentflowlist

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.rx2.await
import ru.brirolor.extern.common.baseFeature.extensions.objectScopeName
import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.domain.models.organization.Organization
import ru.brirolor.extern.common.domain.repositories.SessionRepository
import ru.brirolor.extern.common.shared.repository.model.SingleFiltersData
import ru.brirolor.extern.common.shared.rxBus.feature.filter.FilterOrganizationScreenListener
import ru.brirolor.extern.common.shared.rxBus.feature.filter.SingleFiltersScreenListener
import ru.brirolor.extern.common.shared.store.CoroutineAsyncHandler
import ru.brirolor.extern.common.shared.store.global.GlobalCoreStore
import ru.brirolor.extern.repository.DocumentFlowListRepository

internal class DefaultDocumentFlowListFilterAsyncHandler(
    private val globalStore: GlobalCoreStore,
    private val documentFlowRepository: DocumentFlowListRepository,
    private val organizationFilterScreenListener: FilterOrganizationScreenListener,
    private val singleFiltersScreenListener: SingleFiltersScreenListener,
    private val sessionRepository: SessionRepository,
) : DocumentFlowListFilterAsyncHandler {
    /**
     * The same tag is used both to register and to dispose the listener callbacks, so it must stay
     * stable for this handler's lifetime.
     */
    private val scopeName = objectScopeName(this)

    override fun observeStoreEffects(): Flow<Unit> {
        return globalStore.observeCoreEffect()
            .onCompletion {
                // onCompletion runs whether the stream finishes normally, fails or is cancelled,
                // so the callbacks registered under this tag do not outlive it.
                singleFiltersScreenListener.disposeObserveActions(tag = scopeName)
                organizationFilterScreenListener.disposeObserveActions(tag = scopeName)
            }
            .filterIsInstance<DocumentFlowListFilterCoreEffect>()
            .mapEffects { effect ->
                when (effect) {
                    DocumentFlowListFilterCoreEffect.ObserveFilters -> {
                        singleFiltersScreenListener.observeActions(tag = scopeName) { action ->
                            globalStore.proceed(
                                DocumentFlowListFilterAction.SetSingleFilters(action.data)
                            )
                        }
                        // Only the first organization in the selection is forwarded, and an empty
                        // selection sets the organization filter to null.
                        organizationFilterScreenListener.observeActions(
                            tag = scopeName
                        ) { action ->
                            var organization = action.data.firstOrNull()

                            globalStore.proceed(
                                DocumentFlowListFilterAction.SetOrganizationFilter(organization)
                            )
                        }
                    }

                    is DocumentFlowListFilterCoreEffect.LoadDocumentsCount -> {
                        handleLoadDocumentsCount(effect)
                    }
                }
            }
    }

    /**
     * The account id is read outside the try, so a failure there propagates instead of becoming an
     * Error result.
     */
    private suspend fun handleLoadDocumentsCount(effect: DocumentFlowListFilterCoreEffect.LoadDocumentsCount) {
        val accountId = sessionRepository.getAccountId()
        // Cancellation is propagated; any other failure is reported as an error result
        val result = try {
            // await suspends until the repository's Rx source emits, and the count is wrapped as a
            // success.
            NetworkResult.Success(
                data = documentFlowRepository.loadDocumentCount(
                    filterState = effect.filterState,
                    accountId = accountId
                ).await()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            NetworkResult.Error(error = e)
        }

        // Success and error results both reach the store through this same action.
        globalStore.proceed(DocumentFlowListFilterAction.SetTempFilterDocumentsTotalCount(result))
    }
}
