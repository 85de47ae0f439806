/*
 * Groups per-document decryption entries under one shared task state for the batch.
 */
package ru.brirolor.extern.common.shared.entity.dssCrypto

data class DssCryptoBatchResult(
    val documentDecryptionInfoList: List<DocumentDecryptionInfo>,
    override val taskState: DssCryptoTaskState
) : DssTask
