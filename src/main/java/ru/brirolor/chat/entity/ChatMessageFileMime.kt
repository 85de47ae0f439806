/*
 * Maps MIME type strings to enum constants, each of which also carries a set of file extensions.
 * Lookup by type string ignores case and falls back to the octet-stream constant when nothing
 * matches.
 */
package ru.brirolor.chat.entity

import java.io.Serializable

/**
 * Extensions repeat across constants (js, ogg, xml, avi, mp2, mp3, mpa, mpg), so a single
 * extension can belong to several types.
 */
enum class ChatMessageFileMime(val type: String, val extensions: Set<String>) : Serializable {
    ApplicationJson("application/json", setOf("json")),
    ApplicationJavascript("application/javascript", setOf("js")),
    /**
     * ApplicationBinary is also the fallback result of fromMimeType.
     */
    ApplicationBinary("application/octet-stream", setOf("bin", "com", "exe", "psd")),
    ApplicationOgg("application/ogg", setOf("ogg")),
    ApplicationPdf("application/pdf", setOf("pdf")),
    ApplicationZip("application/zip", setOf("zip")),
    ApplicationXml("application/xml", setOf("xml")),
    ApplicationWord("application/msword", setOf("doc", "dot", "docx", "w6w", "wiz", "word")),
    ApplicationExcel("application/excel", setOf("xls", "xlsx")),
    ApplicationOpenDocument("application/vnd.oasis.opendocument.text", setOf("odt")),
    AudioMp4("audio/mp4", setOf("mp4")),
    AudioAac("audio/aac", setOf("aac")),
    AudioOgg("audio/ogg", setOf("ogg")),
    AudioMpeg("audio/mpeg", setOf("m2a", "mp2", "mpa", "mpg", "mpga")),
    AudioMpeg3("audio/mpeg3", setOf("mp3")),
    ImageBmp("image/bmp", setOf("bm", "bmp")),
    ImageGif("image/gif", setOf("gif")),
    ImageJpeg("image/jpeg", setOf("jfif", "jfif-tbnl", "jpe", "jpg", "jpeg")),
    ImagePng("image/png", setOf("png", "x-png")),
    ImageTiff("image/tiff", setOf("tif", "tiff")),
    TextCss("text/css", setOf("css")),
    TextEcmascript("text/ecmascript", setOf("js")),
    TextHtml("text/html", setOf("acgi", "htm", "html", "htmls", "htx", "shtml")),
    TextJavascript("text/javascript", setOf("js")),
    TextPlain("text/plain", setOf("log", "text", "txt")),
    TextRichtext("text/richtext", setOf("rt", "rtf", "rtx")),
    TextXml("text/xml", setOf("xml")),
    VideoAvi("video/avi", setOf("avi")),
    VideoMpeg("video/mpeg", setOf("m1v", "m2v", "mp2", "mp3", "mpa", "mpe", "mpeg", "mpg")),
    VideoMsvideo("video/msvideo", setOf("avi")),
    VideoQuicktime("video/quicktime", setOf("moov", "mov", "qt")),
    VideoXMpeg("video/x-mpeg", setOf("mp2", "mp3")),
    VideoXMpeq2a("video/x-mpeq2a", setOf("mp2")),
    VideoXMsvideo("video/x-msvideo", setOf("avi"));

    companion object {

        /**
         * JvmStatic exposes this as a static method to Java callers.
         */
        @JvmStatic
        fun fromMimeType(mimeType: String): ChatMessageFileMime {
            // Scans the constants in declaration order and returns the first whose type equals the
            // argument, ignoring case. For example, "IMAGE/PNG" gives ImagePng, while an unknown
            // string such as "image/webp" gives ApplicationBinary.
            return values().firstOrNull {
                it.type.equals(mimeType, true)
            } ?: ApplicationBinary
        }

    }

}
