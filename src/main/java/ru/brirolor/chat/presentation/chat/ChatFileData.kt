/*
 * Plain holder of a file's optional name, byte size and mime type.
 */
package ru.brirolor.chat.presentation.chat

import ru.brirolor.chat.entity.ChatMessageFileMime

class ChatFileData(
    val name: String?,
    val sizeBytes: Long,
    val mimeType: ChatMessageFileMime,
)
