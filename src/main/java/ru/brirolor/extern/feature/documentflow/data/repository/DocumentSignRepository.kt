package ru.brirolor.extern.feature.documentflow.data.repository

import ru.brirolor.extern.feature.documentflow.data.repository.access.CryptoCertificateTaskDao
import ru.brirolor.extern.feature.documentflow.network.DocumentFlowApi

/**
 * Holds the network API and certificate DAO that the signing steps below share.
 */
internal class DocumentSignRepository(
    val documentFlowApi: DocumentFlowApi,
    val cryptoCertificateTaskDao: CryptoCertificateTaskDao
)
