/*
 * Either views an attachment at a URI or sends one from an Android URI string; serializable.
 */
package ru.brirolor.chat.presentation.chat

import java.io.Serializable
import java.net.URI

sealed class ChatFileAttachmentMode : Serializable {
    data class View(val attachmentPath: URI) : ChatFileAttachmentMode()
    data class Send(val attachmentAndroidUri: String) : ChatFileAttachmentMode()
}
