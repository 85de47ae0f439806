/*
 * File data where only the path URI may be null; size is a ByteUnit.
 */
package ru.brirolor.chat.entity

import java.net.URI

import ru.brirolor.chat.extensions.ByteUnit

data class ChatMessageFile(val path: URI?,
                           val name: String,
                           val size: ByteUnit,
                           val mime: ChatMessageFileMime)
