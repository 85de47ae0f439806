/*
 * Filter actions of the document flow list store, declared as a sealed subtype of
 * DocumentFlowListAction so that a `when` over them can be exhaustive. Objects carry no data and
 * signal an event such as a click or apply. Data classes carry the value to set, such as a filter
 * type, an organization, date bounds or a count result.
 */
package ru.brirolor.extern.store.documentflowlist

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.domain.models.organization.Organization
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowFilterType
import ru.brirolor.extern.common.shared.repository.model.SingleFiltersData

sealed class DocumentFlowListFilterAction : DocumentFlowListAction() {

    data object Initial : DocumentFlowListFilterAction()

    data class SetDocumentListFilter(val documentFlowFilterType: DocumentFlowFilterType) :
        DocumentFlowListFilterAction()

    data class SetSingleFilters(val singleFiltersData: SingleFiltersData) : DocumentFlowListFilterAction()

    /**
     * The count arrives wrapped in NetworkResult rather than as a plain Int, so whoever handles it
     * must unwrap that result first.
     */
    data class SetTempFilterDocumentsTotalCount(
        val totalCount: NetworkResult<Int>,
    ) : DocumentFlowListFilterAction()

    data object ClearTempFilters : DocumentFlowListFilterAction()

    data object ResetTempFilters : DocumentFlowListFilterAction()

    data object ApplyFilters : DocumentFlowListFilterAction()

    /**
     * Null is an allowed payload here, so clearing the organization uses the same action as
     * choosing one.
     */
    data class SetOrganizationFilter(val organization: Organization?) : DocumentFlowListFilterAction()

    data class SetMultiuserMode(val isChecked: Boolean) : DocumentFlowListFilterAction()

    /**
     * Each date bound has its own action and a nullable payload, so either end can be set or
     * cleared without touching the other.
     */
    data class SetCreatedFromDateFilter(val createdFromFilter: FilterCreatedDate.From?) : DocumentFlowListFilterAction()

    data class SetCreatedToDateFilter(val createdToFilter: FilterCreatedDate.To?) : DocumentFlowListFilterAction()

    data object ClickDocumentType : DocumentFlowListFilterAction()

    data object ClickControlUnit : DocumentFlowListFilterAction()

    data object ClickOrganization : DocumentFlowListFilterAction()

    /**
     * Carries both the chip's new selection state and which SedoType it belongs to.
     */
    data class OnSedoChipClick(val isSelected: Boolean, val sedoType: DocumentFlowFilterType.SedoType) :
        DocumentFlowListFilterAction()

    data class SendDocumentFlowFiltersQuickApplyAnalytics(
        val documentFlowFilterType: DocumentFlowFilterType,
    ) : DocumentFlowListFilterAction()
}
