package ru.brirolor.extern.feature.documentflow.domain.dss.asyncHandler

import ru.brirolor.extern.common.domain.repositories.SessionRepository
import ru.brirolor.extern.feature.documentflow.data.repository.DocumentDecryptionRepository
import ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowCoreStore

/**
 * Holds the store and repositories that the decrypt steps reach through `with(handler)`.
 */
class DssDecryptAsyncHandler(
        val store: DocumentFlowCoreStore,
        val documentDecryptionRepository: DocumentDecryptionRepository,
        val sessionRepository: SessionRepository
) {

}
