/*
 * Pairs per-document decryption info with an overall task state, so it satisfies DssTask.
 */
package ru.brirolor.extern.entity

data class DssCryptoBatchResult(
    val documentDecryptionInfoList: List<DocumentDecryptionInfo>,
    override val taskState: DssCryptoTaskState
) : DssTask
