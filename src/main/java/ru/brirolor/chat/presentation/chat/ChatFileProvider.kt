package ru.brirolor.chat.presentation.chat

import android.app.Application
import android.net.Uri
import android.provider.OpenableColumns
import ru.brirolor.chat.entity.ChatMessageFileMime

/**
 * Holds the Application, so it never keeps an Activity alive.
 */
class ChatFileProvider(
    val context: Application
) {

    /**
     * Name, size and type of picked content as its provider reports them; null when the provider
     * knows nothing of it.
     */
    fun queryChatFileData(uri: Uri): ChatFileData? {
        val mimeType = ChatMessageFileMime.fromMimeType(context.contentResolver.getType(uri).orEmpty())
        return context.contentResolver
            .query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)
            ?.use { cursor ->
                if (!cursor.moveToFirst()) return null
                ChatFileData(
                    name = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)),
                    sizeBytes = cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)),
                    mimeType = mimeType,
                )
            }
    }
}
