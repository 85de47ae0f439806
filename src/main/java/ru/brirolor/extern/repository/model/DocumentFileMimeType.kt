/*
 * Pairs each file format with a MIME type string and a file name extension, and resolves an
 * incoming MIME string back to a format through the companion map.
 */
package ru.brirolor.extern.repository.model

enum class DocumentFileMimeType(val mimeType: String, val extension: String) {
    Pdf("application/pdf",".pdf"),
    Xml("text/xml",".xml"),
    Png("image/png",".png"),
    Jpeg("image/jpeg",".jpeg"),
    Tiff("image/tiff",".tiff"),
    Binary("application/binary",""),
    Zip("application/zip",".zip"),
    Doc("application/msword",".doc"),
    Docx("application/vnd.openxmlformats-officedocument.wordprocessingml.document",".docx"),
    Xls("application/vnd.ms-excel",".xls"),
    Xlsx("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",".xlsx"),
    Rtf("application/rtf",".rtf"),
    /**
     * The Txt MIME string includes a charset parameter and map keys are matched as exact strings,
     * so a bare "text/plain" finds no entry.
     */
    Txt("text/plain;charset=866",".txt"),
    Html("text/html",".html"),
    Odt("application/vnd.oasis.opendocument.text",".odt"),
    Ods("application/vnd.oasis.opendocument.spreadsheet",".ods"),
    Sgn("application/pgp-signature",".sgn"),
    SevenZip("application/x-7z-compressed",".7z"),
    Rar("application/vnd.rar",".rar"),
    War("application/java-archive",".war");

    companion object {
        // Lookup by MIME type, including a few alternative MIME types
        val enumMap: Map<String, DocumentFileMimeType> = values().map { it.mimeType to it }.toMap().toMutableMap().apply {
            // An alias key returns an entry whose own mimeType differs from the key, so reading
            // mimeType back from a lookup does not return the string that was looked up.
            put("application/xml", Xml)
            put("text/plain;charset=1251", Txt)
        }
    }
}
