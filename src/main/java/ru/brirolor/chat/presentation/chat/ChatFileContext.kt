/*
 * Serializable description of one attachment: optional view-or-send mode, date, name, mime type
 * and size in bytes.
 */
package ru.brirolor.chat.presentation.chat

import java.io.Serializable
import java.util.Date
import ru.brirolor.chat.entity.ChatMessageFileMime

class ChatFileContext(
    val chatFileAttachmentMode: ChatFileAttachmentMode?,
    val attachmentDate: Date,
    val attachmentName: String,
    val attachmentMime: ChatMessageFileMime,
    val attachmentSizeBytes: Long
) : Serializable
