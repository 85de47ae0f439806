/*
 * Groups a title id, a file URI and its mime type.
 */
package ru.brirolor.chat.presentation.chat

import java.net.URI
import ru.brirolor.chat.entity.ChatMessageFileMime

class ChatFileShare(
    val titleId: Int,
    val filePath: URI,
    val fileMime: ChatMessageFileMime,
)
