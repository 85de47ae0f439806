/*
 * Holds one document of a document flow: its identity, links to its file, print form and reply
 * receipt, size, MIME type, send date, certificate data, text and display order. It is a plain
 * class rather than a data class. It keeps filePath as a body property and writes equals, hashCode
 * and toString by hand, each over the same fifteen properties in constructor order. Any property
 * added must go into all three, or equal documents could hash differently.
 */
package ru.brirolor.extern.repository.model

import java.net.URI

import org.threeten.bp.OffsetDateTime

import ru.brirolor.extern.entity.ByteUnit

class Document(
    val id: String,
    val name: String,
    val documentFlowId: String,
    val type: DocumentType?,
    uri: URI?,
    val fileHref: String,
    val printFormHref: String,
    val replyDemandReceiptHref: String,
    val fileSize: ByteUnit,
    val fileMimeType: DocumentFileMimeType,
    val sendDate: OffsetDateTime,
    val decryptionCertificates: List<CertificateInfo>,
    val signCertificatesStatus: SignCertificatesStatus?,
    val contentText: String,
    val showingOrder: Int
) {
    // The uri argument is stored as filePath.
    val filePath: URI? = uri
    
    /**
     * A document counts as decrypted once either link is present, so an empty fileHref with a
     * non-empty printFormHref still returns true.
     */
    fun isDecrypted(): Boolean {
        return fileHref.isNotEmpty() || printFormHref.isNotEmpty()
    }

    /**
     * Every property is compared, so two documents built with different uri arguments do not
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        // The identity check skips the field-by-field comparison when both references are the same
        // instance.
        if (this === other) return true
        if (other !is Document) return false
        return id == other.id && name == other.name && documentFlowId == other.documentFlowId &&
            type == other.type && filePath == other.filePath && fileHref == other.fileHref &&
            printFormHref == other.printFormHref && replyDemandReceiptHref == other.replyDemandReceiptHref &&
            fileSize == other.fileSize && fileMimeType == other.fileMimeType && sendDate == other.sendDate &&
            decryptionCertificates == other.decryptionCertificates &&
            signCertificatesStatus == other.signCertificatesStatus && contentText == other.contentText &&
            showingOrder == other.showingOrder
    }

    /**
     * Mixes each property in constructor order with the multiply-by-31 step, so the hashed
     * properties are exactly the ones equals compares.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + documentFlowId.hashCode()
        // Nullable properties (type, filePath, signCertificatesStatus) contribute 0 when null
        // instead of calling hashCode on null.
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (filePath?.hashCode() ?: 0)
        result = 31 * result + fileHref.hashCode()
        result = 31 * result + printFormHref.hashCode()
        result = 31 * result + replyDemandReceiptHref.hashCode()
        result = 31 * result + fileSize.hashCode()
        result = 31 * result + fileMimeType.hashCode()
        result = 31 * result + sendDate.hashCode()
        result = 31 * result + decryptionCertificates.hashCode()
        result = 31 * result + (signCertificatesStatus?.hashCode() ?: 0)
        result = 31 * result + contentText.hashCode()
        result = 31 * result + showingOrder
        return result
    }

    /**
     * Lists every property, showing the stored URI under the name filePath rather than uri.
     */
    override fun toString(): String {
        return "Document(id=$id, name=$name, documentFlowId=$documentFlowId, type=$type, filePath=$filePath, " +
            "fileHref=$fileHref, printFormHref=$printFormHref, replyDemandReceiptHref=$replyDemandReceiptHref, " +
            "fileSize=$fileSize, fileMimeType=$fileMimeType, sendDate=$sendDate, " +
            "decryptionCertificates=$decryptionCertificates, signCertificatesStatus=$signCertificatesStatus, " +
            "contentText=$contentText, showingOrder=$showingOrder)"
    }
}
