/*
 * Shows a chat feed in a RecyclerView, with day separators, text, document and image messages, and
 * connection-status rows. getItemViewType turns each entry of entities into one of eight view-type
 * ints. onCreateViewHolder inflates the matching layout into one of five holder classes.
 * onBindViewHolder then picks a branch by holder class and casts the entity to the type that view
 * type implies. Callers fill entities directly. Taps on text, file and image rows go to the
 * constructor's listener.
 */
package ru.brirolor.chat.presentation.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import ru.brirolor.chat.extensions.invisibility
import ru.brirolor.chat.extensions.visibility
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import java.io.File
import ru.brirolor.chat.extensions.formatTime
import ru.brirolor.chat.presentation.common.CornersTransformation
import ru.brirolor.extern.R

/**
 * listener receives the tapped message and that row's llMessage container view. Only the text,
 * file and image branches set a click listener, so day and connection rows never call it.
 */
internal class ChatAdapter(private val listener: (ChatEntityModel.Message, View) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Display order is list order. Nothing in this class calls notify*, so code that changes this
     * list must call the matching RecyclerView notify method itself.
     */
    val entities = ArrayList<ChatEntityModel>()

    override fun getItemCount(): Int {
        return entities.size
    }

    /**
     * Picks the view type from the entity's subtype and, for messages, from isPersonal, which
     * selects the "mine" layouts. Example: a File with fileType Document and isPersonal false
     * gives ITEM_VIEW_TYPE_FILE (6). Any subtype not listed throws an Error, not an Exception.
     */
    override fun getItemViewType(index: Int): Int {
        return when (val entity = entities[index]) {
            is ChatEntityModel.Day -> ITEM_VIEW_TYPE_DAY
            is ChatEntityModel.Text -> if (entity.isPersonal) ITEM_VIEW_TYPE_TEXT_MY else ITEM_VIEW_TYPE_TEXT
            is ChatEntityModel.File -> {
                // Only Document files use the file layout; every other ChatFileType is drawn with
                // the image layout.
                if (entity.fileType == ChatFileType.Document) {
                    if (entity.isPersonal) ITEM_VIEW_TYPE_FILE_MY else ITEM_VIEW_TYPE_FILE
                } else {
                    if (entity.isPersonal) ITEM_VIEW_TYPE_IMAGE_MY else ITEM_VIEW_TYPE_IMAGE
                }
            }
            is ChatEntityModel.Connection -> ITEM_VIEW_TYPE_CONNECTION
            else -> throw Error("Unexpected item type: $entity")
        }
    }

    /**
     * Branches on the holder's class, not on the view type. Each cast below holds only when the
     * holder was created for a view type computed from this same entity, so getItemViewType and
     * onCreateViewHolder must stay in step.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        val entity = entities[index]
        when (holder) {
            is DayViewHolder -> {
                entity as ChatEntityModel.Day
                holder.view.text = entity.text
            }
            is TextMessageViewHolder -> {
                entity as ChatEntityModel.Text
                val user = entity.user
                // Views looked up with findViewById may be null when a layout lacks them; the ?.
                // calls then skip those updates.
                holder.messageUser?.text = user
                holder.messageText.text = entity.text
                // An edited message shows the "изменено" prefix in front of the formatted time; an
                // unedited one shows the time alone.
                holder.messageDate.text = if (entity.isEdited)
                    "изменено ${entity.date.formatTime()}" else entity.date.formatTime()
                holder.messageUser?.visibility(user.isNotBlank())
                holder.messageText.visibility(entity.text.isNotBlank())
                holder.messageError?.invisibility(!entity.isError)

                // When isError is false, exactly one of these two calls gets true, depending on
                // isDelivered; when isError is true, both get false.
                holder.messageDelivered?.visibility(!entity.isError && entity.isDelivered)
                holder.messageDelivering?.visibility(!entity.isError && !entity.isDelivered)

                // The reply block depends only on repliedText. The replied user line inside it is
                // toggled on its own, so a reply with a blank repliedUser still shows its text.
                val isReplied = entity.repliedText.isNotBlank()
                holder.messageReplied.visibility(isReplied)
                holder.messageRepliedText.text = entity.repliedText
                holder.messageRepliedUser.apply {
                    text = entity.repliedUser
                    visibility(entity.repliedUser.isNotBlank())
                }

                // The listener is set again on every bind because holders are recycled; this
                // closure replaces the old one, which held the previous entity.
                holder.itemView.setOnClickListener { listener.invoke(entity, holder.container) }
            }
            is FileMessageViewHolder -> {
                entity as ChatEntityModel.File
                // True only when filePath is non-null and a file exists at that path. It is
                // checked again on every bind.
                val isReady = entity.filePath?.let { File(it).exists() } ?: false
                holder.messageUser?.text = entity.user
                holder.messageDate.text = entity.date.formatTime()
                holder.messageUser?.visibility(entity.user.isNotBlank())
                holder.messageDelivered?.visibility(entity.isDelivered)
                holder.messageDelivering?.visibility(!entity.isDelivered)
                holder.fileName.text = entity.fileName
                holder.fileSize.text = entity.fileSize
                // While loading, fileIcon and fileDownloadIcon both get true and only the spinner
                // gets true. When not loading, fileIcon gets isReady negated and fileDownloadIcon
                // gets isReady, so exactly one of them gets false. Example: not loading, file
                // missing: fileIcon gets true and fileDownloadIcon gets false.
                holder.fileIcon.invisibility(entity.isLoading || !isReady)
                holder.fileLoading.visibility(entity.isLoading)
                holder.fileDownloadIcon.invisibility(entity.isLoading || isReady)
                holder.itemView.setOnClickListener { listener.invoke(entity, holder.container) }
            }
            is ImageMessageViewHolder -> {
                entity as ChatEntityModel.File
                val isReady = entity.filePath?.let { File(it).exists() } ?: false
                // With a null path the image is hidden and Picasso is not called. Otherwise the
                // image's visibility follows isReady, but the load is still started even when the
                // file is missing.
                when (entity.filePath) {
                    null -> holder.image.visibility(false)
                    else -> {
                        holder.image.visibility(isReady)
                        // The path string is loaded, resized to the preview width and height
                        // dimens and center-cropped. It is then passed through
                        // CornersTransformation with arguments 30 and 0, and with a corner
                        // constant chosen by isPersonal.
                        entity.filePath.toString().let { url ->
                            Picasso.get().load(url)
                                .resizeDimen(
                                    R.dimen.ru_brirolor_chat_messages_image_preview_width,
                                    R.dimen.ru_brirolor_chat_messages_image_preview_height
                                )
                                .centerCrop()
                                .transform(CornersTransformation(
                                    30,
                                    0,
                                    if (entity.isPersonal)
                                        CornersTransformation.CORNER_OTHER_BOTTOM_RIGHT
                                    else
                                        CornersTransformation.CORNER_OTHER_BOTTOM_LEFT
                                ))
                                .into(holder.image)
                        }
                    }
                }
                // The size label is hidden while loading, the spinner runs only while loading, and
                // the placeholder stays until the file exists.
                holder.fileSize.text = entity.fileSize
                holder.fileSize.invisibility(entity.isLoading)
                holder.fileLoading.visibility(entity.isLoading)
                holder.filePlaceholder.visibility(!isReady)
                holder.messageDate.text = entity.date.formatTime()
                // Image rows have no delivering spinner, only the delivered indicator.
                holder.messageDelivered?.visibility(entity.isDelivered)
                holder.itemView.setOnClickListener { listener.invoke(entity, holder.container) }
            }
            is ConnectionViewHolder -> {
                entity as ChatEntityModel.Connection
                // isConnecting is tested first, so it wins over isConnected. Otherwise isConnected
                // picks connected or disconnected text.
                val messageRes = when {
                    entity.isConnecting -> R.string.ru_brirolor_chat_technician_connecting
                    entity.isConnected -> R.string.ru_brirolor_chat_technician_connected
                    !entity.isConnected -> R.string.ru_brirolor_chat_technician_disconnected
                    else -> error("Unexpected connection state: $entity")
                }
                // Takes a string resource id, so the text is resolved from the view's context.
                holder.message.setText(messageRes)
                // The progress bar is tied to the same isConnecting flag that picked the message.
                holder.progress.visibility(entity.isConnecting)
            }
            else -> error("Unexpected view holder: $holder")
        }
    }

    /**
     * Mine and stranger layouts of a kind share one holder class, so both must contain every id
     * that holder requires. attachToRoot is false because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return when (type) {
            ITEM_VIEW_TYPE_DAY -> DayViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.ru_brirolor_chat_view_item_day, parent, false)
            )
            ITEM_VIEW_TYPE_TEXT_MY -> TextMessageViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.ru_brirolor_chat_view_item_message_mine_text, parent, false)
            )
            ITEM_VIEW_TYPE_FILE_MY -> FileMessageViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.ru_brirolor_chat_view_item_message_mine_file, parent, false)
            )
            ITEM_VIEW_TYPE_IMAGE_MY -> ImageMessageViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.ru_brirolor_chat_view_item_message_mine_image, parent, false)
            )
            ITEM_VIEW_TYPE_TEXT -> TextMessageViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.ru_brirolor_chat_view_item_message_stranger_text, parent, false)
            )
            ITEM_VIEW_TYPE_FILE -> FileMessageViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.ru_brirolor_chat_view_item_message_stranger_file, parent, false)
            )
            ITEM_VIEW_TYPE_IMAGE -> ImageMessageViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.ru_brirolor_chat_view_item_message_stranger_image, parent, false)
            )
            ITEM_VIEW_TYPE_CONNECTION -> ConnectionViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.ru_brirolor_chat_view_item_message_connection, parent, false)
            )
            else -> error("Unexpected view type: $type")
        }
    }

    /**
     * A nested, not inner, class because it needs nothing from the adapter.
     */
    class DayViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val view: TextView = ViewCompat.requireViewById(view, R.id.ru_brirolor_chat_tvMessageDay)
    }

    class ConnectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val message: TextView = ViewCompat.requireViewById(view, R.id.ru_brirolor_chat_tvMessageConnection)
        val progress: ProgressBar = ViewCompat.requireViewById(view, R.id.ru_brirolor_chat_pbMessageConnecting)
    }

    /**
     * Views fetched with requireViewById must exist or construction throws; those fetched with
     * findViewById are optional and are nullable here.
     */
    inner class TextMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val container: View = ViewCompat.requireViewById(view, R.id.ru_brirolor_chat_llMessage)
        val messageUser: TextView? = view.findViewById(R.id.ru_brirolor_chat_tvMessageUser)
        val messageText: TextView = ViewCompat.requireViewById(view, R.id.ru_brirolor_chat_tvMessageText)
        val messageDate: TextView = ViewCompat.requireViewById(view, R.id.ru_brirolor_chat_tvMessageDate)
        val messageError: ImageView? = view.findViewById(R.id.ru_brirolor_chat_ivMessageError)
        val messageDelivered: ImageView? = view.findViewById(R.id.ru_brirolor_chat_tvMessageDelivered)
        val messageDelivering: ProgressBar? =
            view.findViewById(R.id.ru_brirolor_chat_pbMessageDelivering)
        val messageReplied: View = ViewCompat.requireViewById(view, R.id.ru_brirolor_chat_llMessageReplied)
        val messageRepliedUser: TextView = ViewCompat.requireViewById(view, R.id.ru_brirolor_chat_tvMessageRepliedUser)
        val messageRepliedText: TextView = ViewCompat.requireViewById(view, R.id.ru_brirolor_chat_tvMessageRepliedText)
    }

    /**
     * The file layouts must provide all five file* views and the container; the user name and
     * delivery views are optional.
     */
    inner class FileMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val container: View = ViewCompat.requireViewById(view, R.id.ru_brirolor_chat_llMessage)
        val messageUser: TextView? = view.findViewById(R.id.ru_brirolor_chat_tvMessageUser)
        val messageDate: TextView = ViewCompat.requireViewById(view, R.id.ru_brirolor_chat_tvMessageDate)
        val messageDelivered: ImageView? = view.findViewById(R.id.ru_brirolor_chat_tvMessageDelivered)
        val messageDelivering: ProgressBar? =
            view.findViewById(R.id.ru_brirolor_chat_pbMessageDelivering)
        val fileName: TextView = ViewCompat.requireViewById(view, R.id.ru_brirolor_chat_tvMessageFileName)
        val fileSize: TextView = ViewCompat.requireViewById(view, R.id.ru_brirolor_chat_tvMessageFileSize)
        val fileIcon: ImageView = ViewCompat.requireViewById(view, R.id.ru_brirolor_chat_tvMessageFileIcon)
        val fileLoading: ProgressBar = ViewCompat.requireViewById(view, R.id.ru_brirolor_chat_tvMessageFileLoading)
        val fileDownloadIcon: ImageView = ViewCompat.requireViewById(view, R.id.ru_brirolor_chat_tvMessageFileDownloadIcon)
    }

    /**
     * The image layouts must provide the container, image, size, loading, placeholder and date
     * views; only messageDelivered is optional.
     */
    inner class ImageMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val container: View = ViewCompat.requireViewById(view, R.id.ru_brirolor_chat_llMessage)
        val image: ImageView = ViewCompat.requireViewById(view, R.id.ru_brirolor_chat_ivMessageImage)
        val fileSize: TextView = ViewCompat.requireViewById(view, R.id.ru_brirolor_chat_tvMessageFileSize)
        val fileLoading: ProgressBar = ViewCompat.requireViewById(view, R.id.ru_brirolor_chat_tvMessageFileLoading)
        val filePlaceholder: View = ViewCompat.requireViewById(view, R.id.ru_brirolor_chat_flMessageFilePlaceholder)
        val messageDate: TextView = ViewCompat.requireViewById(view, R.id.ru_brirolor_chat_tvMessageDate)
        val messageDelivered: ImageView? = view.findViewById(R.id.ru_brirolor_chat_tvMessageDelivered)
    }

    /**
     * Only the distinct values matter. They link getItemViewType to onCreateViewHolder, and
     * RecyclerView pools recycled holders by them, so a new kind needs a constant plus a branch in
     * both methods and in onBindViewHolder.
     */
    companion object {
        private const val ITEM_VIEW_TYPE_DAY = 1
        private const val ITEM_VIEW_TYPE_TEXT_MY = 2
        private const val ITEM_VIEW_TYPE_FILE_MY = 3
        private const val ITEM_VIEW_TYPE_IMAGE_MY = 4
        private const val ITEM_VIEW_TYPE_TEXT = 5
        private const val ITEM_VIEW_TYPE_FILE = 6
        private const val ITEM_VIEW_TYPE_IMAGE = 7
        private const val ITEM_VIEW_TYPE_CONNECTION = 8
    }
}
