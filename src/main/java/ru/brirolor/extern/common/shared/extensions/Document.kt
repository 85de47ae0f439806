/*
 * Picks the drawable for a document. The file's mime type chooses an icon first, and then an
 * encryption state other than Decrypted or null replaces that icon.
 */
package ru.brirolor.extern.common.shared.extensions

import androidx.annotation.DrawableRes
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.entity.DocumentDecryptedState
import ru.brirolor.extern.common.shared.repository.model.DocumentFileMimeType

@DrawableRes
fun getDocumentTypeIconId(type: DocumentFileMimeType?, state: DocumentDecryptedState?): Int {
    // Used as an expression, this when must cover every enum constant, so a new mime type will not
    // compile until it gets an icon. Binary and null both show the blank icon.
    val iconId: Int = when (type) {
        DocumentFileMimeType.Pdf -> R.drawable.ic_document_flow_document_pdf
        DocumentFileMimeType.Tiff -> R.drawable.ic_document_flow_document_tiff
        DocumentFileMimeType.Xml -> R.drawable.ic_document_flow_document_xml
        DocumentFileMimeType.Jpeg -> R.drawable.ic_document_flow_document_jpg
        DocumentFileMimeType.Png -> R.drawable.ic_document_flow_document_png
        DocumentFileMimeType.Html -> R.drawable.ic_document_flow_document_html
        DocumentFileMimeType.Txt -> R.drawable.ic_document_flow_document_txt
        DocumentFileMimeType.Rtf -> R.drawable.ic_document_flow_document_rtf
        // The old and new Word formats share one icon, and so do the two Excel formats below.
        DocumentFileMimeType.Docx, DocumentFileMimeType.Doc -> R.drawable.ic_document_flow_document_doc
        DocumentFileMimeType.Xlsx, DocumentFileMimeType.Xls -> R.drawable.ic_document_flow_document_xls
        DocumentFileMimeType.Odt -> R.drawable.ic_document_flow_document_odt
        DocumentFileMimeType.Ods -> R.drawable.ic_document_flow_document_ods
        // All four archive formats show the zip icon.
        DocumentFileMimeType.Rar, DocumentFileMimeType.War, DocumentFileMimeType.Zip,
        DocumentFileMimeType.SevenZip -> R.drawable.ic_document_flow_document_zip
        DocumentFileMimeType.Sgn -> R.drawable.ic_document_flow_document_sgn
        DocumentFileMimeType.Binary -> R.drawable.ic_document_flow_document_blank
        null -> R.drawable.ic_document_flow_document_blank
    }

    // The state wins over the type. For example, a Pdf in the Encrypted state gets the encrypted
    // icon, not the pdf one, while a Pdf with a Decrypted or null state keeps the pdf icon.
    return when (state) {
        DocumentDecryptedState.Decrypted, null -> iconId
        // Decryptable and Encrypted get different icons, so the two states can be told apart.
        DocumentDecryptedState.Decryptable -> R.drawable.ic_document_flow_document_dss_encrypted
        DocumentDecryptedState.Encrypted -> R.drawable.ic_document_flow_document_encrypted
        // A decryption in progress shows the same icon as Decryptable.
        DocumentDecryptedState.Processing -> R.drawable.ic_document_flow_document_dss_encrypted
    }
}
