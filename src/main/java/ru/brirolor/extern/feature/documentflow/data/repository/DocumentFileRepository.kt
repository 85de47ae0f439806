/*
 * Saves a downloaded document stream to a separate folder for each id inside the app's cache
 * directory.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import android.app.Application
import java.io.File
import java.io.InputStream

class DocumentFileRepository(val context: Application) {

    /**
     * Пишет поток в cacheDir/documents/<id>/<fileName>, заменяя прежний файл, и возвращает файл.
     */
    fun saveToInternalCacheDir(id: String, fileName: String, inputStream: InputStream): File {
        // mkdirs runs on every call and its result is ignored, so a folder that already exists is
        // fine.
        val directory = File(context.cacheDir, "documents/$id").apply { mkdirs() }
        val file = File(directory, fileName)
        // use closes both streams even if copying fails.
        inputStream.use { input -> file.outputStream().use { output -> input.copyTo(output) } }
        return file
    }
}
