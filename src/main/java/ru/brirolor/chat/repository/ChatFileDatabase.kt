/*
 * Builds File paths for attachments in a fixed folder of the app cache directory, named by a cache
 * name plus the original file's extension.
 */
package ru.brirolor.chat.repository

import android.app.Application

import java.io.File

import ru.brirolor.chat.extensions.getFileExtension

/**
 * Cache dir for all attachments
 */
class ChatFileDatabase(
    val context: Application
) {

    fun createTargetFile(
        cacheName: String,
        fileName: String
    ): File {
        val fileExtension = fileName.getFileExtension()
        // Without an extension the bare cache name is used, with no trailing dot.
        val targetFileName = if ( fileExtension.isNotEmpty() ) "${cacheName}.${fileExtension}" else cacheName
        // mkdirs runs on every call and its result is ignored. Only a path is returned, and no
        // file is created.
        val cacheDir = File(context.cacheDir, "ru_brirolor_chat_attachments").also { it.mkdirs() }
        return File(cacheDir, targetFileName)
    }

}
