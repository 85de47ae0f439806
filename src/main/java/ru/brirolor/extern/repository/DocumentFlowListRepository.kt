/*
 * Loads document flows for an account through ServiceApi, turning the current FilterState into
 * query parameters with DocumentFlowMapper. A count query and a first-page query send the same
 * filter arguments. Later pages are fetched from a URL alone. Each returned Single passes through
 * subscribeOnIo.
 */
package ru.brirolor.extern.repository

import io.reactivex.Single
import ru.brirolor.extern.common.domain.models.paging.EntityPage
import ru.brirolor.extern.common.shared.extensions.subscribeOnIo
import ru.brirolor.extern.feature.documentflow.data.repository.model.DocumentFlow
import ru.brirolor.extern.feature.documentflow.network.mapper.DocumentFlowMapper
import ru.brirolor.extern.network.ServiceApi
import ru.brirolor.extern.store.documentflowlist.FilterState

class DocumentFlowListRepository(
    private val serviceApi: ServiceApi,
    private val documentFlowMapper: DocumentFlowMapper
) {
    /**
     * Asks for zero items with the full filter set and keeps only the response's totalCount; a
     * filter value that maps to null is sent as null.
     */
    fun loadDocumentCount(filterState: FilterState, accountId: String): Single<Int> {
        return serviceApi.getDocumentFlows(
            accountId = accountId,
            take = 0,
            types = DocumentFlowMapper.mapFilterType(filterState.documentType)?.typeName,
            controlUnit = DocumentFlowMapper.mapFilterControlUnit(filterState.controlUnit)?.typeName,
            createdFrom = filterState.createdFromDate?.value,
            createdTo = filterState.createdToDate?.value,
            organizationId = filterState.selectedOrganization?.id,
            forAllUsers = filterState.multiuserMode
        )
            .map { it.totalCount }
            .subscribeOnIo()
    }

    /**
     * Sends the same filter arguments as loadDocumentCount with take 10, so the first page and the
     * count describe one query.
     */
    fun loadFirstDocuments(filterState: FilterState, accountId: String): Single<EntityPage<DocumentFlow>> {
        return serviceApi.getDocumentFlows(accountId = accountId,
            take = 10,
            types = DocumentFlowMapper.mapFilterType(filterState.documentType)?.typeName,
            controlUnit = DocumentFlowMapper.mapFilterControlUnit(filterState.controlUnit)?.typeName,
            createdFrom = filterState.createdFromDate?.value,
            createdTo = filterState.createdToDate?.value,
            organizationId = filterState.selectedOrganization?.id,
            forAllUsers = filterState.multiuserMode)
                .map { DocumentFlowMapper.map(it) }
                .subscribeOnIo()
    }

    /**
     * No filter is rebuilt here; the page depends only on what the given url holds.
     */
    fun loadMoreDocuments(url: String): Single<EntityPage<DocumentFlow>> {
        return serviceApi.getDocumentFlows(url)
            .map { DocumentFlowMapper.map(it) }
            .subscribeOnIo()
    }
}
