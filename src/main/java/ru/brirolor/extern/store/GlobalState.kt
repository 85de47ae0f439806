/*
 * Holds the app's whole state in one immutable value: the account id, the logout and
 * decrypted-contents flags, and nested states for the document flow list, organizations, feedback
 * and DSS requests. default() supplies the starting value. There, both pagination states are
 * NO_LOADING, awaiting their first request and empty, and the document flow filters start at All
 * with null in their other three fields.
 */
package ru.brirolor.extern.store

import ru.brirolor.extern.repository.model.DocumentFlowFilterType
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListState
import ru.brirolor.extern.store.documentflowlist.FilterState
import ru.brirolor.extern.store.documentflowlist.TotalFilterState
import ru.brirolor.extern.store.dssRequest.DssRequestState
import ru.brirolor.extern.store.feedback.FeedbackState
import ru.brirolor.extern.store.organization.OrganizationsState
import ru.brirolor.extern.store.pagination.PaginationLoadingState
import ru.brirolor.extern.store.pagination.PaginationLoadingType
import ru.brirolor.extern.store.pagination.PaginationState

data class GlobalState(
    val accountId: String,
    val isLoggingOut: Boolean,
    val isDecryptedContentsEnabled: Boolean,
    val documentFlowListState: DocumentFlowListState,
    val organizationState: OrganizationsState,
    val feedbackState: FeedbackState,
    val dssRequestState: DssRequestState,
) {
    companion object {
        @JvmStatic
        fun default(): GlobalState {
            // Each call builds new nested objects. The two FilterState arguments are equal and are
            // followed by 0 and false, and accountId and the organization string field start
            // empty.
            return GlobalState(
                accountId = "",
                isLoggingOut = false,
                isDecryptedContentsEnabled = false,
                documentFlowListState = DocumentFlowListState(
                    PaginationState(
                        PaginationLoadingType.NO_LOADING,
                        PaginationLoadingState.FirstRequest,
                        emptyList()
                    ),
                    false,
                    false,
                    TotalFilterState(
                        FilterState(DocumentFlowFilterType.All, null, null, null),
                        FilterState(DocumentFlowFilterType.All, null, null, null),
                        0,
                        false
                    ),
                    null
                ),
                organizationState = OrganizationsState(
                    PaginationState(
                        PaginationLoadingType.NO_LOADING,
                        PaginationLoadingState.FirstRequest,
                        emptyList()
                    ),
                    ""
                ),
                feedbackState = FeedbackState(false),
                dssRequestState = DssRequestState(false),
            )
        }
    }
}
