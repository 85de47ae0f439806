/*
 * Declares the general actions for the document flow list as a sealed subtype of
 * DocumentFlowListAction. Because the hierarchy is sealed, a `when` over these actions can be
 * exhaustive. PaginationRequest wraps a generic PaginationAction of DocumentFlow, so paging
 * messages reach the store through this same action type.
 */
package ru.brirolor.extern.store.documentflowlist

import ru.brirolor.extern.common.shared.entity.ReceiptStatus
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowSuccessState
import ru.brirolor.extern.common.shared.repository.model.UserRole
import ru.brirolor.extern.common.shared.store.pagination.PaginationAction
import ru.brirolor.extern.feature.documentflow.data.repository.model.DocumentFlow

internal sealed class DocumentFlowListGeneralAction : DocumentFlowListAction() {
    data object ClickFilter : DocumentFlowListGeneralAction()

    data object NavigateToSettings : DocumentFlowListGeneralAction()

    data object CheckNeedShowFeedbackDialog : DocumentFlowListGeneralAction()

    data class HandleFeedbackDialogCheck(val isNeedShow: Boolean) : DocumentFlowListGeneralAction()

    data class SetDssBannerVisibilityState(val isBannerVisible: Boolean) : DocumentFlowListGeneralAction()

    data object DisposeDocumentFlowList : DocumentFlowListGeneralAction()

    data object StartDocumentFlowRequest : DocumentFlowListGeneralAction()

    internal data class AccountIdChanged(val accountId: String) : DocumentFlowListGeneralAction()

    internal data class PaginationRequest(
        val value: PaginationAction<DocumentFlow>
    ) : DocumentFlowListGeneralAction()

    /**
     * isNotificationContext defaults to false, so a call that omits it selects the flow outside a
     * notification context.
     */
    internal data class SelectDocumentFlow(
        val documentFlowId: String,
        val isNotificationContext: Boolean = false
    ) : DocumentFlowListGeneralAction()

    data class UserRoleLoaded(val userRole: UserRole) : DocumentFlowListGeneralAction()

    /**
     * receiptStatus is nullable, so an update may carry a success state without any receipt
     * status.
     */
    internal data class UpdateDocumentFlowSuccessState(
        val documentFlowId: String,
        val successState: DocumentFlowSuccessState,
        val receiptStatus: ReceiptStatus?
    ) : DocumentFlowListGeneralAction()
}
