package ru.brirolor.extern.common.shared.repository

import io.reactivex.Single
import ru.brirolor.extern.common.shared.repository.model.Certificate

interface CertificateRepository {

    /**
     * The user's DSS certificates, read as the strategy says.
     */
    fun getDssCertificates(strategy: DataFetchStrategy): Single<List<Certificate>>
}
