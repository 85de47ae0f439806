package ru.brirolor.chat.presentation.chat

import android.net.Uri
import java.net.URI
import ru.brirolor.chat.presentation.base.BaseView

/** The attachment screen (ChatFileFragment): a file to send or a received image. */
interface ChatFileView : BaseView {

    fun setAttachmentDate(value: String)

    fun setAttachmentMode(chatFileAttachmentMode: ChatFileAttachmentMode?)

    fun setLoading(value: Boolean)

    fun setSendingAvailable(available: Boolean)

    fun showFileAttachment(name: String, size: String)

    fun showImageAttachment(path: Uri)

    fun showImageAttachment(path: URI)
}
