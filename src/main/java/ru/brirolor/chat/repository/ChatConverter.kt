/*
 * Room type converter that turns a stored MIME string into ChatMessageFileMime through
 * fromMimeType.
 */
package ru.brirolor.chat.repository

import androidx.room.TypeConverter

import ru.brirolor.chat.entity.ChatMessageFileMime

internal object ChatConverter {

    @TypeConverter
    @JvmStatic
    fun toChatMessageFileMime(value: String): ChatMessageFileMime = ChatMessageFileMime.fromMimeType(value)

}
