/*
 * Sealed interface exposing a task state; implementations must sit in this package and module.
 */
package ru.brirolor.extern.common.shared.entity.dssCrypto

sealed interface DssTask {
    val taskState: DssCryptoTaskState
}
