/*
 * Ties a document id to a DssTask state and its result links.
 */
package ru.brirolor.extern.entity

data class DocumentDecryptionInfo(
    val documentId: String,
    override val taskState: DssCryptoTaskState,
    val resultLinks: List<String>,
    val contentId: String?
) : DssTask
