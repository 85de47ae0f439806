/*
 * Common contract for results that report a DssCryptoTaskState, such as DssCryptoBatchResult.
 */
package ru.brirolor.extern.entity

interface DssTask {
    val taskState: DssCryptoTaskState
}
