/*
 * Runs the side effects of the organization filter screen. The store's core effect stream is
 * narrowed to FilterOrganizationAsyncEffect and each effect goes to handleDocumentEffect. Loads
 * wait on the repository's Rx result and hand it back to the store as a Handle…Result action.
 * Applying filters emits a FilterOrganizationResult to the screen listener, and snackbar effects
 * go to the messenger.
 */
package ru.brirolor.extern.feature.filters.organization.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.rx2.await

import ru.brirolor.extern.common.domain.models.organization.Organization
import ru.brirolor.extern.common.domain.repositories.SessionRepository
import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.messenger.store.Messenger
import ru.brirolor.extern.common.shared.extensions.toMessageModel
import ru.brirolor.extern.common.shared.store.screenListener.ScreenListenerEmitterAsyncHandler
import ru.brirolor.extern.feature.filters.organization.data.OrganizationRepository
import ru.brirolor.extern.feature.filters.organization.domain.store.FilterOrganizationCoreStore
import ru.brirolor.extern.feature.filters.organization.screenListener.FilterOrganizationResult

class DefaultFilterOrganizationAsyncHandler(
    private val store: FilterOrganizationCoreStore,
    private val organizationRepository: OrganizationRepository,
    private val sessionRepository: SessionRepository,
    private val messenger: Messenger<MessageState>
) : ScreenListenerEmitterAsyncHandler<List<Organization>, FilterOrganizationResult>(),
    FilterOrganizationAsyncHandler {
    /**
     * Effects of other types are dropped by filterIsInstance, so a new async effect must subclass
     * FilterOrganizationAsyncEffect to reach the handler.
     */
    override fun observeStoreEffects(): Flow<Unit> {
        return store.observeCoreEffect()
            .filterIsInstance<FilterOrganizationAsyncEffect>()
            .mapEffects(::handleDocumentEffect)
    }

    private suspend fun handleDocumentEffect(effect: FilterOrganizationAsyncEffect) {
        when (effect) {
            is FilterOrganizationAsyncEffect.ApplyOrganizationFilters -> {
                emitScreenListenerResult(result = FilterOrganizationResult(organizations = effect.organizations))
            }
            is FilterOrganizationAsyncEffect.FirstOrganizationLoad -> {
                // The account id is read afresh for each first-load effect instead of being cached
                // in the handler.
                val accountId = sessionRepository.getAccountId()
                val result = organizationRepository
                    .getOrganizations(
                        accountId = accountId,
                        searchQuery = effect.searchQuery
                    )
                    .await()
                // Unlike the URL load, this action carries the effect's searchQuery alongside the
                // result.
                store.proceed(action = FilterOrganizationAction.HandleFirstOrganizationLoadResult(result = result, searchQuery = effect.searchQuery))
            }
            is FilterOrganizationAsyncEffect.UrlOrganizationsLoad -> {
                // Paging sends only the effect's nextUrl, with no account id or query, so whatever
                // the next page depends on comes from that URL.
                val result = organizationRepository
                    .getMoreOrganizations(url = effect.nextUrl)
                    .await()
                store.proceed(action = FilterOrganizationAction.HandleUrlOrganizationLoadResult(result = result))
            }
            is FilterOrganizationAsyncEffect.ShowSnackBar -> messenger.showMessage(effect.messageState.toMessageModel())
            is FilterOrganizationAsyncEffect.HideSnackBar -> messenger.hideMessage()
        }
    }
}
