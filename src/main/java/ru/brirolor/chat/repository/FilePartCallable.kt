/*
 * Builds the multipart part for a file upload: reads the whole content URI into memory, wraps the
 * bytes in a body of the file's media type, and names the form field "file".
 */
package ru.brirolor.chat.repository

import android.net.Uri

import java.io.ByteArrayOutputStream
import java.util.concurrent.Callable

import kotlin.io.copyTo
import kotlin.math.max

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import ru.brirolor.chat.entity.ChatMessageFileMime
import ru.brirolor.chat.extensions.getFileExtension

class FilePartCallable(
    val mime: ChatMessageFileMime,
    val repository: ChatRepository,
    val path: Uri,
    val newMessageId: String,
    val name: String,
) : Callable<Any> {
    override fun call(): Any {
        // A mime string that cannot be parsed gives a null media type, so the body is sent without
        // a content type.
        val type = mime.type.toMediaTypeOrNull()
        // A provider that returns no stream fails the call with an exception, and
        // Single.fromCallable turns that into an error.
        val inputStream = repository.context.contentResolver.openInputStream(path)
            ?: throw Exception("Path: $path returns null outputStream")
        // The buffer starts at the default buffer size, or at the stream's available estimate if
        // that is larger; use closes the stream even when copying fails.
        val byteArrayOutputStream = inputStream.use { input ->
            ByteArrayOutputStream(max(DEFAULT_BUFFER_SIZE, input.available())).also { input.copyTo(it) }
        }
        val bytes = byteArrayOutputStream.toByteArray()
        val requestBody: RequestBody = RequestBody.create(type, bytes)
        // недопустимое имя файла заменяется на id нового сообщения с сохранением расширения
        val fileName = if (!ChatRepository.AVAILABLE_FILE_PATTERN.matches(name)) {
            val extension = name.getFileExtension()
            if (extension.isNotEmpty()) "$newMessageId.$extension" else newMessageId
        } else name
        return MultipartBody.Part.createFormData("file", fileName, requestBody)
    }
}
