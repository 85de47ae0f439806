/*
 * Describes one document of a document flow: its links to the file, print form and reply receipt,
 * MIME types, size, dates, certificate data and display order. Equality, hashing and the string
 * form are written by hand over every constructor property plus filePath. isDecrypted is derived
 * from the two hrefs each time it is read.
 */
package ru.brirolor.extern.common.shared.entity

import java.net.URI
import org.threeten.bp.OffsetDateTime
import ru.brirolor.extern.common.shared.repository.model.CertificateInfo
import ru.brirolor.extern.common.shared.repository.model.DocumentFileMimeType
import ru.brirolor.extern.common.shared.repository.model.DocumentType
import ru.brirolor.extern.common.shared.repository.model.SignCertificatesStatus

class Document(
    val id: String,
    val name: String,
    val documentFlowId: String,
    val type: DocumentType?,
    val fileHref: String,
    val printFormHref: String,
    val printedContentType: DocumentFileMimeType,
    val replyDemandReceiptHref: String,
    val fileSize: ByteUnit,
    val fileMimeType: DocumentFileMimeType,
    val sendDate: OffsetDateTime?,
    val decryptionCertificates: ArrayList<CertificateInfo>,
    val signCertificatesStatus: SignCertificatesStatus?,
    val contentText: String,
    val showingOrder: Int,
    val replyDeadlineDate: OffsetDateTime?,
    val isPositive: Boolean
) {

  val filePath: URI? = null

  /**
   * Recomputed on each access and true when at least one of fileHref or printFormHref has content,
   * so an empty fileHref with a filled printFormHref still counts as decrypted.
   */
  val isDecrypted
    get() = fileHref.isNotEmpty() || printFormHref.isNotEmpty()

  /**
   * Two documents are equal only when every field matches. decryptionCertificates is compared
   * element by element in order, and OffsetDateTime equality also needs the same offset, so one
   * instant written with different offsets is unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Document) return false
    return id == other.id &&
        name == other.name &&
        documentFlowId == other.documentFlowId &&
        type == other.type &&
        filePath == other.filePath &&
        fileHref == other.fileHref &&
        printFormHref == other.printFormHref &&
        printedContentType == other.printedContentType &&
        replyDemandReceiptHref == other.replyDemandReceiptHref &&
        fileSize == other.fileSize &&
        fileMimeType == other.fileMimeType &&
        sendDate == other.sendDate &&
        decryptionCertificates == other.decryptionCertificates &&
        signCertificatesStatus == other.signCertificatesStatus &&
        contentText == other.contentText &&
        showingOrder == other.showingOrder &&
        replyDeadlineDate == other.replyDeadlineDate &&
        isPositive == other.isPositive
  }

  override fun hashCode(): Int {
    // Folds each field into the result with the usual multiply-by-31 step, letting Int overflow
    // wrap; a null optional field adds 0.
    var result = id.hashCode()
    result = result * 31 + name.hashCode()
    result = result * 31 + documentFlowId.hashCode()
    result = result * 31 + (type?.hashCode() ?: 0)
    result = result * 31 + (filePath?.hashCode() ?: 0)
    result = result * 31 + fileHref.hashCode()
    result = result * 31 + printFormHref.hashCode()
    result = result * 31 + printedContentType.hashCode()
    result = result * 31 + replyDemandReceiptHref.hashCode()
    // fileSize enters through its bytes value rather than through the ByteUnit object's own
    // hashCode.
    result = result * 31 + fileSize.bytes.hashCode()
    result = result * 31 + fileMimeType.hashCode()
    result = result * 31 + (sendDate?.hashCode() ?: 0)
    result = result * 31 + decryptionCertificates.hashCode()
    result = result * 31 + (signCertificatesStatus?.hashCode() ?: 0)
    result = result * 31 + contentText.hashCode()
    // showingOrder is already an Int, so it is added directly.
    result = result * 31 + showingOrder
    result = result * 31 + (replyDeadlineDate?.hashCode() ?: 0)
    result = result * 31 + isPositive.hashCode()
    return result
  }

  /**
   * Lists every field including contentText, so the output can be long.
   */
  override fun toString(): String =
      "Document(id=$id, name=$name, documentFlowId=$documentFlowId, type=$type, " +
          "filePath=$filePath, fileHref=$fileHref, printFormHref=$printFormHref, " +
          "printedContentType=$printedContentType, replyDemandReceiptHref=$replyDemandReceiptHref, " +
          "fileSize=$fileSize, fileMimeType=$fileMimeType, sendDate=$sendDate, " +
          "decryptionCertificates=$decryptionCertificates, signCertificatesStatus=$signCertificatesStatus, " +
          "contentText=$contentText, showingOrder=$showingOrder, replyDeadlineDate=$replyDeadlineDate, " +
          "isPositive=$isPositive)"

}
