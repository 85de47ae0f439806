/*
 * Result of creating a batch decryption task. Success carries a task id, Conflict carries none,
 * and both carry the DSS application type.
 */
package ru.brirolor.extern.feature.documentflow.data.entity

import ru.brirolor.extern.common.shared.repository.model.dssCrypto.DssApplicationType

sealed class BatchDecryptTaskState {
    abstract val taskId: String?
    abstract val dssApplicationType: DssApplicationType

    /**
     * Narrows taskId to a non-null String.
     */
    data class Success(
        override val taskId: String,
        override val dssApplicationType: DssApplicationType
    ): BatchDecryptTaskState()

    /**
     * Задача не создана из-за конфликта, идентификатора задачи нет
     */
    data class Conflict(
        override val dssApplicationType: DssApplicationType
    ): BatchDecryptTaskState() {
        /**
         * Fixed at null, so code reading taskId through the base type must handle null.
         */
        override val taskId: String? = null
    }
}
