package ru.brirolor.extern.feature.documentflow.domain.dss

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.network.extensions.isConnectionError
import ru.brirolor.extern.common.shared.entity.dssCrypto.DssCryptoTaskState
import ru.brirolor.extern.common.shared.entity.dssCrypto.DssTask

/**
 * Опрос завершается при ошибке, не связанной с соединением, или когда задача больше не выполняется.
 */
internal object DssPollingStopCondition : (NetworkResult<*>) -> Boolean {
    /**
     * Connection errors return false, so polling keeps going through them. A Success must carry a
     * DssTask, or the cast throws ClassCastException.
     */
    override fun invoke(result: NetworkResult<*>): Boolean = when (result) {
        is NetworkResult.Error -> !result.error.isConnectionError()
        is NetworkResult.Success -> (result.data as DssTask).taskState != DssCryptoTaskState.Processing
    }
}
