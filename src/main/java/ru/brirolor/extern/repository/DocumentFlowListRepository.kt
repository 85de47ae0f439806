package ru.brirolor.extern.repository

import io.reactivex.Single
import ru.brirolor.extern.common.shared.extensions.subscribeOnIo
import ru.brirolor.extern.feature.documentflow.network.mapper.DocumentFlowMapper
import ru.brirolor.extern.network.ServiceApi
import ru.brirolor.extern.store.documentflowlist.FilterState

class DocumentFlowListRepository(
    private val serviceApi: ServiceApi,
    private val documentFlowMapper: DocumentFlowMapper
) {
    /**
     * limit = 0 asks for no documents, so only totalCount is used. It uses the same filters as
     * loadFirstDocuments, so the count matches that list.
     */
    fun loadDocumentCount(filterState: FilterState, accountId: String): Single<Int> {
        return serviceApi.getDocumentFlows(
            accountId = accountId,
            limit = 0,
            typeFilter = documentFlowMapper.mapFilterType(filterState.documentType)?.typeName,
            controlUnitFilter = documentFlowMapper.mapFilterControlUnit(filterState.controlUnit)?.typeName,
            startDate = filterState.createdFromDate?.value,
            endDate = filterState.createdToDate?.value,
            boxId = filterState.selectedOrganization?.id,
            multiuserMode = filterState.multiuserMode
        )
            .map { it.totalCount }
            .subscribeOnIo()
    }

    /**
     * Builds the first page of ten with the same filter mapping as loadDocumentCount. Keep the two
     * calls in step when filters change.
     */
    fun loadFirstDocuments(filterState: FilterState, accountId: String): Single<*> {
        return serviceApi.getDocumentFlows(accountId = accountId,
            limit = 10,
            typeFilter = documentFlowMapper.mapFilterType(filterState.documentType)?.typeName,
            controlUnitFilter = documentFlowMapper.mapFilterControlUnit(filterState.controlUnit)?.typeName,
            startDate = filterState.createdFromDate?.value,
            endDate = filterState.createdToDate?.value,
            boxId = filterState.selectedOrganization?.id,
            multiuserMode = filterState.multiuserMode)
                .map { documentFlowMapper.map(it) }
                .subscribeOnIo()
    }

    /**
     * Takes a ready request url instead of FilterState, so no filter arguments are added here.
     */
    fun loadMoreDocuments(url: String): Single<*> {
        return serviceApi.getDocumentFlows(url)
            .map { documentFlowMapper.map(it) }
            .subscribeOnIo()
    }
}
