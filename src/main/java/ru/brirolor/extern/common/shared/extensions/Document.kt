package ru.brirolor.extern.common.shared.extensions

import androidx.annotation.DrawableRes
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.entity.DocumentDecryptedState
import ru.brirolor.extern.common.shared.repository.model.DocumentFileMimeType

@DrawableRes
fun getDocumentTypeIconId(type: DocumentFileMimeType?, state: DocumentDecryptedState?): Int {
    // Used as an expression, this when must cover every enum constant, so a new mime type will not
    // compile until it gets an icon. UNKNOWN and null both show the blank icon.
    val iconId: Int = when (type) {
        DocumentFileMimeType.PDF -> R.drawable.ic_document_flow_document_pdf
        DocumentFileMimeType.TIFF -> R.drawable.ic_document_flow_document_tiff
        DocumentFileMimeType.XML -> R.drawable.ic_document_flow_document_xml
        DocumentFileMimeType.JPG -> R.drawable.ic_document_flow_document_jpg
        DocumentFileMimeType.PNG -> R.drawable.ic_document_flow_document_png
        DocumentFileMimeType.HTML -> R.drawable.ic_document_flow_document_html
        DocumentFileMimeType.TXT -> R.drawable.ic_document_flow_document_txt
        DocumentFileMimeType.RTF -> R.drawable.ic_document_flow_document_rtf
        DocumentFileMimeType.DOCX, DocumentFileMimeType.DOC -> R.drawable.ic_document_flow_document_doc
        DocumentFileMimeType.XLSX, DocumentFileMimeType.XLS -> R.drawable.ic_document_flow_document_xls
        DocumentFileMimeType.ODT -> R.drawable.ic_document_flow_document_odt
        DocumentFileMimeType.ODS -> R.drawable.ic_document_flow_document_ods
        // All archive formats share the zip icon.
        DocumentFileMimeType.RAR, DocumentFileMimeType.GZ, DocumentFileMimeType.ZIP,
        DocumentFileMimeType.SEVENZ -> R.drawable.ic_document_flow_document_zip
        DocumentFileMimeType.SGN -> R.drawable.ic_document_flow_document_sgn
        DocumentFileMimeType.UNKNOWN -> R.drawable.ic_document_flow_document_blank
        null -> R.drawable.ic_document_flow_document_blank
    }

    // The decryption state wins over the type: the type icon shows only for a Decrypted or null
    // state.
    return when (state) {
        DocumentDecryptedState.Decrypted, null -> iconId
        DocumentDecryptedState.DecryptedDssEncrypted -> R.drawable.ic_document_flow_document_dss_encrypted
        DocumentDecryptedState.Encrypted -> R.drawable.ic_document_flow_document_encrypted
        // A failed decryption shows the same icon as DecryptedDssEncrypted.
        DocumentDecryptedState.DecryptionFailed -> R.drawable.ic_document_flow_document_dss_encrypted
    }
}
