package ru.brirolor.extern.feature.documentflow.data.repository

import ru.brirolor.extern.common.network.mappers.DssCryptoMapper
import ru.brirolor.extern.feature.documentflow.data.repository.access.CryptoCertificateTaskDao
import ru.brirolor.extern.feature.documentflow.network.DocumentFlowApi

/**
 * Holds the API, mapper and DAO that the decryption step classes reach through this instance.
 */
class DocumentDecryptionRepository(val documentFlowApi: DocumentFlowApi,
                                   val dssCryptoMapper: DssCryptoMapper,
                                   val cryptoCertificateTaskDao: CryptoCertificateTaskDao)
