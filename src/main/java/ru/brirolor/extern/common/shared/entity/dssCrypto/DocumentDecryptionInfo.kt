/*
 * Per-document task state and result links, with a content id that may be null.
 */
package ru.brirolor.extern.common.shared.entity.dssCrypto

data class DocumentDecryptionInfo(
    val documentId: String,
    override val taskState: DssCryptoTaskState,
    val resultLinks: List<String>,
    val contentId: String?
) : DssTask
