/*
 * Models a document as one of three closed variants that share an id, a file name and type, and
 * two link strings, each variant adding its own fields.
 */
package ru.brirolor.extern.entity

import org.threeten.bp.OffsetDateTime
import ru.brirolor.extern.common.shared.entity.DocumentDecryptedState
import ru.brirolor.extern.repository.model.DocumentType

/**
 * Being sealed, a when over this type can cover Letter, Demand and Chain without an else branch.
 */
sealed class DocumentAggregate {
    abstract val id: String
    abstract val fileNameAndType: FileNameAndType
    abstract val printFormHref: String
    abstract val fileHref: String


    data class Letter(
        override val id: String,
        override val fileNameAndType: FileNameAndType,
        override val printFormHref: String,
        override val fileHref: String,
        val isDecrypted: Boolean,
        val fileSize: ByteUnit
    ) : DocumentAggregate()

    /**
     * Unlike Letter, decryption is a DocumentDecryptedState rather than a Boolean, and contentId
     * may be null.
     */
    data class Demand(
        override val id: String,
        override val fileNameAndType: FileNameAndType,
        override val printFormHref: String,
        override val fileHref: String,
        val documentDecryptedState: DocumentDecryptedState,
        val fileSize: ByteUnit,
        val contentId: String?,
        val isMainDocument: Boolean
    ) : DocumentAggregate()

    /**
     * Carries no file size; send date, title and document type may each be null.
     */
    data class Chain(
        override val id: String,
        override val fileNameAndType: FileNameAndType,
        override val printFormHref: String,
        override val fileHref: String,
        val isClickable: Boolean,
        val isDecrypted: Boolean,
        val sendDate: OffsetDateTime?,
        val title: String?,
        val documentType: DocumentType?
    ) : DocumentAggregate()
}
