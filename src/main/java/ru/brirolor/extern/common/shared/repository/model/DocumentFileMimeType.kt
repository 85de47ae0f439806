/*
 * Maps document file formats to a MIME type string and a file extension that includes the leading
 * dot. The companion's enumMap turns a MIME string back into an entry. It is keyed by each entry's
 * mimeType and then gains extra alias keys, so a lookup must match a key exactly.
 */
package ru.brirolor.extern.common.shared.repository.model

/**
 * MIME types of document files and their extensions.
 */
enum class DocumentFileMimeType(
    val mimeType: String,
    val extension: String
) {
    Pdf("application/pdf", ".pdf"),
    Xml("text/xml", ".xml"),
    Png("image/png", ".png"),
    Jpeg("image/jpeg", ".jpeg"),
    Tiff("image/tiff", ".tiff"),
    /**
     * Binary's extension is empty, unlike every other entry's.
     */
    Binary("application/binary", ""),
    Zip("application/zip", ".zip"),
    Doc("application/msword", ".doc"),
    Docx("application/vnd.openxmlformats-officedocument.wordprocessingml.document", ".docx"),
    Xls("application/vnd.ms-excel", ".xls"),
    Xlsx("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", ".xlsx"),
    Rtf("application/rtf", ".rtf"),
    /**
     * The charset is part of the key, so only this exact string, or the 1251 alias below, resolves
     * to Txt.
     */
    Txt("text/plain;charset=866", ".txt"),
    Html("text/html", ".html"),
    Odt("application/vnd.oasis.opendocument.text", ".odt"),
    Ods("application/vnd.oasis.opendocument.spreadsheet", ".ods"),
    Sgn("application/pgp-signature", ".sgn"),
    SevenZip("application/x-7z-compressed", ".7z"),
    Rar("application/vnd.rar", ".rar"),
    War("application/java-archive", ".war");

    companion object {

        // Lookup by MIME type, with a few alternative keys mapped to the same types
        val enumMap: Map<String, DocumentFileMimeType> = values().associateBy { it.mimeType }.toMutableMap().apply {
            // These keys do not replace the built-in ones. For example, both "text/xml" and
            // "application/xml" give Xml, while "text/plain" with no charset gives null.
            put("application/xml", Xml)
            put("text/plain;charset=1251", Txt)
            // These bare keys carry no slash or dot, so "docx" matches but ".docx" does not.
            put("docx", Docx)
            put("pdf", Pdf)
        }
    }
}
