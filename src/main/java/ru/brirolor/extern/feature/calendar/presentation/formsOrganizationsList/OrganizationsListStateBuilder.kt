/*
 * Turns a calendar form and its loaded sent reports into the whole screen state. build puts the
 * form's full name first, then one row per organization in the form's order. Two private extension
 * functions map each row's status to a drawable and a string resource. It hands the report list to
 * the injected picker builder and passes the visibility flag through unchanged.
 */
package ru.brirolor.extern.feature.calendar.presentation.formsOrganizationsList

import ru.brirolor.extern.R
import ru.brirolor.extern.common.domain.models.organization.CalendarOrganizationStatus
import ru.brirolor.extern.feature.calendar.data.models.CalendarForm
import ru.brirolor.extern.feature.calendar.data.models.documentFlow.CalendarDocumentFlow
import ru.brirolor.extern.feature.calendar.presentation.formsOrganizationsList.compose.OrganizationsStatusesStateUi
import ru.brirolor.extern.feature.calendar.presentation.formsOrganizationsList.documentFlowPicker.CalendarDocumentFlowPickerBuilderUi

/**
 * Builds the organizations screen: the form's title, then each organization with the icon and
 * name of its report status, and the picker of the organization's sent reports.
 */
class OrganizationsListStateBuilder(
    val documentFlowPickerBuilderUi: CalendarDocumentFlowPickerBuilderUi
) {

    /**
     * The picker is shown while the loaded reports of the clicked organization are several
     * (isDocumentFlowsAvailable).
     */
    fun build(
        currentForm: CalendarForm,
        documentFlowList: List<CalendarDocumentFlow>,
        isDocumentFlowsAvailable: Boolean,
    ): OrganizationsStatusesStateUi = OrganizationsStatusesStateUi(
        organizationsUiList = buildList {
            // The title always comes first, even when the form has no organizations, so the list
            // is never empty.
            add(OrganizationStatusItems.TitleUi(currentForm.formFullName))
            // A null status gives a null icon and text, just as NoStatus does, so such a row shows
            // only the name.
            currentForm.organizations.forEach { organization ->
                add(
                    OrganizationStatusItems.StatusFormUi(
                        id = organization.id,
                        organizationName = organization.name,
                        iconResId = organization.status?.iconResId(),
                        statusResId = organization.status?.statusResId()
                    )
                )
            }
        },
        documentFlowPickerStateUi = documentFlowPickerBuilderUi.build(documentFlowList),
        isVisibleDocumentFlowsBottomSheet = isDocumentFlowsAvailable
    )

    /**
     * Accepted and AcceptedCustom share the success icon. The when has no else branch, so a new
     * status must be mapped here and in statusResId or the code will not compile.
     */
    private fun CalendarOrganizationStatus.iconResId(): Int? = when (this) {
        CalendarOrganizationStatus.NoStatus -> null
        CalendarOrganizationStatus.Accepted,
        CalendarOrganizationStatus.AcceptedCustom -> R.drawable.ic_success
        CalendarOrganizationStatus.AcceptedWithWarning -> R.drawable.ic_need_correction
        CalendarOrganizationStatus.Sent -> R.drawable.ic_sent
        CalendarOrganizationStatus.Declined -> R.drawable.ic_declined
        CalendarOrganizationStatus.NotSent -> R.drawable.ic_not_sent_before_deadline
        CalendarOrganizationStatus.NotSentAfterDeadline -> R.drawable.ic_not_sent_after_deadline
    }

    /**
     * Kept in step with iconResId: the same status maps to null and the same pair shares one text,
     * so a row with an icon always has a text.
     */
    private fun CalendarOrganizationStatus.statusResId(): Int? = when (this) {
        CalendarOrganizationStatus.NoStatus -> null
        CalendarOrganizationStatus.Accepted,
        CalendarOrganizationStatus.AcceptedCustom -> R.string.calendar_organization_status_accepted
        CalendarOrganizationStatus.AcceptedWithWarning -> R.string.calendar_organization_status_accepted_with_warning
        CalendarOrganizationStatus.Sent -> R.string.calendar_organization_status_sent
        CalendarOrganizationStatus.Declined -> R.string.calendar_organization_status_declined
        CalendarOrganizationStatus.NotSent -> R.string.calendar_organization_status_not_sent
        CalendarOrganizationStatus.NotSentAfterDeadline -> R.string.calendar_organization_status_not_sent_after_deadline
    }
}
