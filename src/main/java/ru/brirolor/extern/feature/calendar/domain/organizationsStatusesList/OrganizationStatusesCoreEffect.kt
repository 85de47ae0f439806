/*
 * Defines the closed set of side effects for the organization statuses list. An effect is either a
 * document-flow request carrying organization, form, deadline and period, or a request to show or
 * hide a snackbar.
 */
package ru.brirolor.extern.feature.calendar.domain.organizationsStatusesList

import org.threeten.bp.LocalDate
import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.shared.store.CoreEffect

sealed class OrganizationStatusesCoreEffect : CoreEffect {

    data class SendDocumentFlowRequest(
        val organizationId: String,
        val formId: Int,
        val deadline: LocalDate,
        val periodYear: Int,
        val periodNumber: Int,
    ) : OrganizationStatusesCoreEffect()

    data class ShowSnackBar(val messageState: MessageState.TextWithIcon) : OrganizationStatusesCoreEffect()

    object HideSnackBar : OrganizationStatusesCoreEffect()
}
