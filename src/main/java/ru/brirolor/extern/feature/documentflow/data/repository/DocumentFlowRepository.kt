package ru.brirolor.extern.feature.documentflow.data.repository

import ru.brirolor.extern.common.network.mappers.CheckDemandMapper
import ru.brirolor.extern.common.network.mappers.DssCryptoMapper
import ru.brirolor.extern.feature.documentflow.network.DocumentFlowApi
import ru.brirolor.extern.feature.documentflow.network.mapper.DocumentFlowMapper

/**
 * Fields stay public because the mapping and sending function classes read them through this
 * repository.
 */
class DocumentFlowRepository(val documentFlowApi: DocumentFlowApi, val documentFlowMapper: DocumentFlowMapper, val checkDemandMapper: CheckDemandMapper, val dssCryptoMapper: DssCryptoMapper)
