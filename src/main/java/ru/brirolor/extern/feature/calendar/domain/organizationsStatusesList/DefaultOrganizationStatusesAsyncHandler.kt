/*
 * Listens to the calendar store's core effects and handles only the organization-status ones. A
 * document-flow request is sent to the repository, and the result goes back to the same store as
 * an action. Snackbar effects show or hide a message through the messenger.
 */
package ru.brirolor.extern.feature.calendar.domain.organizationsStatusesList

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.messenger.store.Messenger
import ru.brirolor.extern.common.shared.extensions.toMessageModel
import ru.brirolor.extern.feature.calendar.data.CalendarRepository
import ru.brirolor.extern.feature.calendar.domain.CalendarAction
import ru.brirolor.extern.feature.calendar.domain.store.CalendarCoreStore

class DefaultOrganizationStatusesAsyncHandler(
    private val store: CalendarCoreStore,
    private val calendarRepository: CalendarRepository,
    private val messenger: Messenger<MessageState>,
) : OrganizationStatusesAsyncHandler {

    /**
     * filterIsInstance drops effects of other types before mapEffects, so the when only needs to
     * cover the three sealed subclasses.
     */
    override fun observeStoreEffects(): Flow<Unit> =
        store.observeCoreEffect()
            .filterIsInstance<OrganizationStatusesCoreEffect>()
            .mapEffects { coreEffect ->
                when (coreEffect) {
                    is OrganizationStatusesCoreEffect.SendDocumentFlowRequest -> handleSendDocumentFlowRequest(
                        coreEffect
                    )
                    is OrganizationStatusesCoreEffect.ShowSnackBar -> messenger.showMessage(coreEffect.messageState.toMessageModel())
                    OrganizationStatusesCoreEffect.HideSnackBar -> messenger.hideMessage()

                }
            }

    /**
     * The effect's periodYear and periodNumber become the repository's year and month arguments.
     * The result is handed to the store as returned and is not inspected here.
     */
    private suspend fun handleSendDocumentFlowRequest(request: OrganizationStatusesCoreEffect.SendDocumentFlowRequest) {
        val result = calendarRepository.getDocumentFlows(
            organizationId = request.organizationId,
            reportFormId = request.formId,
            deadline = request.deadline,
            year = request.periodYear,
            month = request.periodNumber
        )
        store.proceed(CalendarAction.OrganizationsStatusesListAction.HandleDocumentFlowRequest(result))
    }
}
