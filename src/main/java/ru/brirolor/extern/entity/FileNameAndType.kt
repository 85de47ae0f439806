/*
 * Builds a safe file name from a raw name and a MIME type, computed once at construction.
 */
package ru.brirolor.extern.entity

import ru.brirolor.extern.repository.model.DocumentFileMimeType

data class FileNameAndType(
    val regularName: String,
    val mimeType: DocumentFileMimeType
) {
    // Drops forbidden file name characters and the old extension, limits the length to 100
    val nameWithExtension: String = run {
        // Each character is checked on its own, and dots are kept so the extension cut below can
        // find them.
        val lastPossibleCommonSymbol =
            regularName.mapNotNull { if ("|\\?*<\":>+[]/'".contains(it)) null else it }
                .joinToString("")

        // Cuts only at the last dot, so "re:port.v2.txt" becomes "report.v2"; a name like ".txt"
        // becomes empty.
        val lastPossibleDocumentName =
            if (lastPossibleCommonSymbol.lastIndexOf(".") != -1) lastPossibleCommonSymbol.substring(
                0,
                lastPossibleCommonSymbol.lastIndexOf(".")
            )
            else lastPossibleCommonSymbol

        // The 100-character limit excludes the appended extension, and a name emptied above, e.g.
        // "???", falls back to "untitled".
        val truncatedName = lastPossibleDocumentName.take(100)

        "${truncatedName.ifEmpty { "untitled" }}${mimeType.extension}"
    }
}
