/*
 * Shows a chat screen and serves as the Moxy view for ChatPresenter. The presenter drives the
 * screen through the ChatView methods, which edit the ChatAdapter's entity list in place and then
 * send the matching fine-grained notify call. User input flows the other way through small
 * listener objects set up in onViewCreated, each given this fragment or the presenter. Attaching a
 * file goes through a cached bottom sheet, a runtime permission check and an external activity
 * whose result returns in onActivityResult; the camera path keeps its target Uri in
 * cameraCapturedFile across recreation. Creation, start, resume, pause, stop, destruction and view
 * setup and teardown are also forwarded to a ChatLifecycle tagged ChatLayout.Messages.
 */
package ru.brirolor.chat.presentation.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.widget.PopupMenu
import ru.brirolor.chat.extensions.availability
import ru.brirolor.chat.extensions.visibility
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetDialog

import java.io.File
import java.net.URI
import java.util.UUID

import moxy.presenter.InjectPresenter

import ru.brirolor.chat.ChatLayout
import ru.brirolor.chat.ChatLifecycle
import ru.brirolor.chat.databinding.RuKonturChatFragmentChatBinding
import ru.brirolor.chat.extensions.dMMFormat
import ru.brirolor.chat.extensions.truncateTime
import ru.brirolor.chat.presentation.base.BaseFragment
import ru.brirolor.chat.presentation.common.TextChangedWatcher
import ru.brirolor.extern.R
import ru.brirolor.extern.presentation.DocumentOrMessageAction

class ChatFragment :
    BaseFragment<RuKonturChatFragmentChatBinding>(),
    ChatView,
    View.OnLayoutChangeListener {

    /**
     * Created on first access and then reused by every lifecycle callback. NONE mode skips
     * locking, which holds only because fragment callbacks run on the main thread.
     */
    private val chatLifecycle: ChatLifecycle by lazy(LazyThreadSafetyMode.NONE) { ChatLifecycleProvider() as ChatLifecycle }

    /**
     * Tint for the scroll-to-bottom button while highlighted. It calls requireContext, so its
     * first access must come after the fragment is attached; setChatScrollerHighlighted is the
     * only reader.
     */
    private val scrollerActiveColor by lazy(LazyThreadSafetyMode.NONE) {
        ContextCompat.getColorStateList(requireContext(), R.color.ru_brirolor_chat_scroller_bg_active)
    }
    /**
     * Tint restored whenever the scroller is not highlighted or is hidden.
     */
    private val scrollerDefaultColor by lazy(LazyThreadSafetyMode.NONE) {
        ContextCompat.getColorStateList(requireContext(), R.color.ru_brirolor_chat_scroller_bg_default)
    }

    /**
     * Supplied by Moxy before the view is used; onViewCreated hands it to the text and scroll
     * adapters, and onActivityResult reports picked files to it.
     */
    @InjectPresenter
    lateinit var presenter: ChatPresenter

    /**
     * Content Uri of the photo the camera is currently writing. startCameraCaptureWorkflow sets it
     * before launching the camera, onActivityResult consumes it, and onSaveInstanceState and
     * onCreate carry it across process or configuration recreation.
     */
    private var cameraCapturedFile: Uri? = null
    /**
     * Cached attachment source sheet, built once by openSourceSelectionDialog and released in
     * onDestroyView.
     */
    private var attachmentBottomDialog: BottomSheetDialog? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as? AppCompatActivity)?.setSupportActionBar(binding.ruKonturChatToolbar)

        // Runs after the toolbar has become the support action bar, so the lifecycle receiver sees
        // the toolbar already installed.
        chatLifecycle.onActivityCreated(this, binding.ruKonturChatToolbar, ChatLayout.Messages)
    }

    /**
     * Both attachment flows end here, and both report either a Uri to the presenter or an error
     * message. A result other than RESULT_OK, including a cancelled picker, is dropped without a
     * message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Активити вернуло отрицательный результат, возвращаемся
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            // Gallery and document picks share this request code, so both deliver their Uri in
            // data.data. A successful result without a Uri shows the file-pick error.
            RC_ATTACHMENT_GALLERY_FILE -> {
                (data?.data)
                    ?.also(presenter::onFileSelectionSucceed)
                    ?: presenter.viewState.showMessage(R.string.ru_brirolor_chat_error_file_pick)
            }
            // The camera returns no Uri in data because the image was written to the EXTRA_OUTPUT
            // location, so the Uri stored at launch is used instead.
            RC_ATTACHMENT_CAMERA_FILE -> {
                // The stored Uri is cleared before use so a later result cannot reuse it. The Uri
                // is kept in the saved state, so it survives recreation while the camera is open.
                val cameraFile = cameraCapturedFile
                cameraCapturedFile = null
                cameraFile
                    ?.also(presenter::onFileSelectionSucceed)
                    ?: presenter.viewState.showMessage(R.string.ru_brirolor_chat_error_file_pick)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved value wins. If there is no saved state, or the key is absent, the field keeps
        // whatever it already holds.
        cameraCapturedFile = savedInstanceState?.getParcelable<Uri>(KEY_CAMERA_CAPTURED_FILE) ?: cameraCapturedFile
        chatLifecycle.onCreated(this, ChatLayout.Messages)
    }

    override fun onDestroy() {
        chatLifecycle.onDestroyed(this, ChatLayout.Messages)
        super.onDestroy()
    }

    /**
     * The sheet is dismissed and dropped together with the view, so the next
     * openSourceSelectionDialog call builds a fresh one against the new view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        attachmentBottomDialog?.dismiss()
        attachmentBottomDialog = null
        chatLifecycle.onViewDestroyed(this, ChatLayout.Messages)
    }

    /**
     * This listener is registered on the message RecyclerView in onViewCreated. For example, if
     * the keyboard moves the list bottom from 1800 to 1200, the list scrolls by 600 so the same
     * messages stay visible above the keyboard.
     */
    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Прокручиваем список на величину, на которую уменьшилась его высота (например, при открытии клавиатуры)
        if (bottom < oldBottom) binding.ruKonturChatViewChatList.ruKonturChatRvMessages.scrollBy(
            0,
            oldBottom - bottom
        )
    }

    override fun onPause() {
        super.onPause()
        chatLifecycle.onPaused(this, ChatLayout.Messages)
    }

    /**
     * Only a single-permission request that was granted is resumed. Because each workflow asks for
     * exactly one permission, any other result size or a denial just falls through to super.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Проверяем, что все необходимые разрешения были выданы, в противном случае выходим из потока
        if (grantResults.size != 1 || grantResults[0] == PackageManager.PERMISSION_DENIED) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            return
        }
        // Запускаем соответствующий поток
        when (requestCode) {
            // Re-entering the workflow re-checks the permission, which now passes, so the capture
            // starts.
            RC_PERMISSIONS_CAMERA -> startCameraCaptureWorkflow()
            // Image-only selection is the one file flow that asks for a permission, so its grant
            // always resumes with imagesOnly set to true.
            RC_PERMISSIONS_READ_MEDIA_IMAGES -> startFileSelectionWorkflow(true)
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null Uri is saved as null; onCreate then falls back to the current field value.
        outState.putParcelable(KEY_CAMERA_CAPTURED_FILE, cameraCapturedFile)
    }

    override fun onResume() {
        super.onResume()
        chatLifecycle.onResumed(this, binding.ruKonturChatToolbar, ChatLayout.Messages)
    }

    override fun onStart() {
        super.onStart()
        chatLifecycle.onStarted(this, binding.ruKonturChatToolbar, ChatLayout.Messages)
    }

    override fun onStop() {
        super.onStop()
        chatLifecycle.onStopped(this, ChatLayout.Messages)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must be set before any ChatView call arrives, because every update method
        // looks it up through a cast and does nothing without it.
        binding.ruKonturChatViewChatList.ruKonturChatRvMessages.adapter = ChatAdapter(MessageAnchorClickHandler(this))

        // По умолчанию блокируем кнопку прикрепления файлов
        binding.ruKonturChatViewChatActionsInclude.ruKonturChatBtnAttach.availability(false)

        // Отключаем анимацию изменения элементов списка
        (binding.ruKonturChatViewChatList.ruKonturChatRvMessages.itemAnimator as? SimpleItemAnimator)
            ?.supportsChangeAnimations = false

        // Устанавливаем слушатели
        binding.ruKonturChatViewChatActionsInclude.ruKonturChatBtnSend.setOnClickListener(SendMessageClickListener(this))
        // The attach button starts disabled in the step above and is enabled only by
        // setLoading(false).
        binding.ruKonturChatViewChatActionsInclude.ruKonturChatBtnAttach.setOnClickListener(OpenSourceSelectionClickListener(this))
        binding.ruKonturChatViewChatActionsInclude.ruKonturChatEtMessage.addTextChangedListener(
            TextChangedWatcher(
                ChatPresenterSetMessageFunction(presenter)
            )
        )
        binding.ruKonturChatViewChatList.ruKonturChatFabScroll.setOnClickListener(ScrollBottomClickListener(this))
        // Gives onLayoutChange the list's own bounds, so only changes in the list's height trigger
        // compensation.
        binding.ruKonturChatViewChatList.ruKonturChatRvMessages.addOnLayoutChangeListener(this)
        binding.ruKonturChatViewChatActionsInclude.ruKonturChatBtnModifyActionCancel.setOnClickListener(
            CancelModifyClickListener(this)
        )
        binding.ruKonturChatViewChatList.ruKonturChatRvMessages.addOnScrollListener(
            ChatScrollListener(
                ChatPresenterScrollFunction(
                    presenter
                )
            )
        )

        // Forwarded last, so the lifecycle receiver sees a fully wired view.
        chatLifecycle.onViewCreated(this, binding.ruKonturChatToolbar, ChatLayout.Messages)
    }


    /**
     * Keeps at most one connection status row, placed at the end of the list. Example: with [Day,
     * Msg, Conn] the last row is a Connection and is replaced at index 2. With [Day,
     * Conn(connecting), Msg] the connecting row at 1 is removed, the index becomes the new size 2,
     * and the status is appended to give [Day, Msg, Conn]. An empty list yields index 0 and an
     * insert.
     */
    override fun addChatConnection(message: ChatEntityModel.Connection) {
        val adapter = binding.ruKonturChatViewChatList.ruKonturChatRvMessages.adapter as? ChatAdapter
        if (adapter != null) {
            val entities = adapter.entities
            // Если последний элемент - подключение, заменяем его; иначе удаляем прежнее подключение
            // в процессе соединения и добавляем новое в конец списка
            val lastExistedEntry = entities.lastIndex
                .takeIf { lastIndex ->
                    lastIndex >= 0 && entities[lastIndex] is ChatEntityModel.Connection
                }
                ?: entities
                    .indexOfLast { it is ChatEntityModel.Connection && it.isConnecting }
                    .also {
                        // Removal is notified right away so the adapter positions stay in step
                        // before the insert below.
                        if (it >= 0) {
                            entities.removeAt(it)
                            adapter.notifyItemRemoved(it)
                        }
                    }
                    .let { entities.size }

            // When the index equals the size, nothing exists to replace, so the status is
            // appended.
            if (lastExistedEntry != entities.lastIndex.inc()) {
                entities[lastExistedEntry] = message
                adapter.notifyItemChanged(lastExistedEntry)
            } else {
                entities.add(lastExistedEntry, message)
                adapter.notifyItemInserted(lastExistedEntry)
            }
        }

        // Any visible row means the empty-chat placeholder must go.
        binding.ruKonturChatFlMessagesEmpty.visibility(false)
    }

    /**
     * A delivered message whose id is already listed updates that row in place, for example when a
     * sent message is acknowledged. Any other message, including an undelivered one with a known
     * id, is appended. The first row ever added is preceded by a Day header built from the message
     * date.
     */
    override fun addChatMessage(message: ChatEntityModel.Message) {
        val adapter = binding.ruKonturChatViewChatList.ruKonturChatRvMessages.adapter as? ChatAdapter
        if (adapter != null) {
            val replacedEntryIndex = message
                .takeIf { it.isDelivered }
                ?.let {
                    adapter.entities
                        .indexOfFirst { model ->
                            model is ChatEntityModel.Message && model.id == message.id
                        }
                        .takeIf { it >= 0 }
                }
            replacedEntryIndex
                ?.also { entityIndex ->
                    adapter.entities[entityIndex] = when (val entity = adapter.entities[entityIndex]) {
                        is ChatEntityModel.File -> {
                            // Only the date and delivery flag change; the listed file row keeps
                            // its own path and loading state.
                            entity.copy(date = message.date, isDelivered = true)
                        }

                        is ChatEntityModel.Text -> {
                            // Delivery also clears a prior send error, so a retried message no
                            // longer shows as failed.
                            entity.copy(date = message.date, isError = false, isDelivered = true)
                        }

                        else -> throw Error("Unexpected entity type")
                    }
                    // Only the updated row is redrawn, which avoids rebinding the whole list.
                    adapter.notifyItemChanged(entityIndex)
                }
                ?: run {
                    val entities = adapter.entities

                    if (entities.isEmpty()) {
                        val date = message.date.truncateTime()
                        // The header text is the message date with its time part dropped,
                        // formatted by dMMFormat. Later days get no header from this method.
                        entities.add(0, ChatEntityModel.Day(text = dMMFormat.format(date)))
                        adapter.notifyItemInserted(0)
                    }

                    val insertedEntryIndex = entities.size
                    entities.add(insertedEntryIndex, message)
                    adapter.notifyItemInserted(insertedEntryIndex)
                }
        }

        binding.ruKonturChatFlMessagesEmpty.visibility(false)
    }

    /**
     * Matches the first Message with this id. The empty placeholder is not shown again even if
     * this empties the list.
     */
    override fun deleteChatMessage(messageId: String) {
        val adapter = binding.ruKonturChatViewChatList.ruKonturChatRvMessages.adapter as? ChatAdapter
            ?: return

        val removingItemIndex = adapter.entities
            .indexOfFirst { it is ChatEntityModel.Message && it.id == messageId }
            .takeIf { it >= 0 }

        removingItemIndex
            ?.also { adapter.entities.removeAt(it) }
            ?.also { adapter.notifyItemRemoved(it) }
    }

    /**
     * Replaces the date, edited flag, text and delivery state of the matching Text row. Its error
     * flag and other fields are kept. An unknown id changes nothing, yet the placeholder is still
     * hidden.
     */
    override fun editChatMessage(message: ChatEntityModel.Text) {
        val adapter = binding.ruKonturChatViewChatList.ruKonturChatRvMessages.adapter as? ChatAdapter
        if (adapter != null) {
            val updatingItemIndex = adapter.entities
                .indexOfFirst { it is ChatEntityModel.Text && it.id == message.id }
                .takeIf { it >= 0 }

            updatingItemIndex
                ?.also { updatingEntryIndex ->
                    val entity = adapter.entities[updatingEntryIndex] as ChatEntityModel.Text
                    adapter.entities[updatingEntryIndex] = entity.copy(
                        date = message.date,
                        isEdited = message.isEdited,
                        text = message.text,
                        isDelivered = message.isDelivered,
                    )
                }
                ?.also { adapter.notifyItemChanged(it) }
        }

        binding.ruKonturChatFlMessagesEmpty.visibility(false)
    }

    /**
     * Only a Text row that is not already marked as an error matches, so repeat calls for the same
     * id cause no redraw.
     */
    override fun markChatMessageError(messageId: String) {
        val adapter = binding.ruKonturChatViewChatList.ruKonturChatRvMessages.adapter as? ChatAdapter
            ?: return

        val updatingItemIndex = adapter.entities
            .indexOfFirst { it is ChatEntityModel.Text && it.id == messageId && !it.isError }
            .takeIf { it >= 0 }

        updatingItemIndex
            ?.also { updatingEntryIndex ->
                val entity = adapter.entities[updatingEntryIndex] as ChatEntityModel.Text
                adapter.entities[updatingEntryIndex] = entity.copy(isError = true)
            }
            ?.also { adapter.notifyItemChanged(it) }
    }

    /**
     * Clears the error and delivery flags so the row shows as pending again while the presenter
     * resends it.
     */
    override fun resendChatMessage(messageId: String) {
        val adapter = binding.ruKonturChatViewChatList.ruKonturChatRvMessages.adapter as? ChatAdapter
            ?: return

        val updatingItemIndex = adapter.entities
            .indexOfFirst { it is ChatEntityModel.Text && it.id == messageId }
            .takeIf { it >= 0 }

        updatingItemIndex
            ?.also { updatingEntryIndex ->
                val entity = adapter.entities[updatingEntryIndex] as ChatEntityModel.Text
                adapter.entities[updatingEntryIndex] = entity.copy(isError = false, isDelivered = false)
            }
            ?.also { adapter.notifyItemChanged(it) }
    }

    /**
     * Lookups use nullable findViewById, so a layout missing one of the rows just leaves that
     * action unwired.
     */
    override fun openSourceSelectionDialog() {
        // Диалог выбора источника вложения создаётся при первом вызове, далее показывается уже созданный
        attachmentBottomDialog?.also { it.show() }
            ?: run {
                // Each click listener receives both the fragment, to start the matching workflow,
                // and the dialog, so it can be dismissed.
                BottomSheetDialog(requireActivity()).apply {
                    setContentView(R.layout.ru_brirolor_chat_dialog_attachment_source)
                    val btnCamera =
                        findViewById<View?>(R.id.ru_brirolor_chat_llAttachmentSourceCamera)
                    val btnGallery =
                        findViewById<View?>(R.id.ru_brirolor_chat_llAttachmentSourceGallery)
                    val btnFile = findViewById<View?>(R.id.ru_brirolor_chat_llAttachmentSourceFile)
                    val btnCollapse =
                        findViewById<View?>(R.id.ru_brirolor_chat_llAttachmentSourceCollapse)
                    btnCamera?.setOnClickListener(CameraCaptureClickListener(this@ChatFragment, this))
                    btnGallery?.setOnClickListener(
                        ImageSelectionClickListener(
                            this@ChatFragment,
                            this
                        )
                    )
                    btnFile?.setOnClickListener(FileSelectionClickListener(this@ChatFragment, this))
                    btnCollapse?.setOnClickListener(DismissClickListener(this))
                    show()
                }
                    .also { attachmentBottomDialog = it }
            }
    }

    /**
     * Returns at once when the adapter is missing or empty: a count of 0 gives -1 after dec,
     * takeIf rejects it, and the result is null. Otherwise the target is the last position.
     */
    override fun scrollChatBottom(strategy: ChatScrollStrategy) {
        if ((binding.ruKonturChatViewChatList.ruKonturChatRvMessages.adapter?.itemCount ?: 0)
                .dec()
                .takeIf { it >= 0 } == null
        ) return

        val recyclerView = binding.ruKonturChatViewChatList.ruKonturChatRvMessages
        val lastPosition = (recyclerView.adapter?.itemCount ?: 0).dec()

        when (strategy) {
            ChatScrollStrategy.FORCED -> {
                recyclerView.scrollToPosition(lastPosition)
            }

            ChatScrollStrategy.SMOOTH -> {
                recyclerView.smoothScrollToPosition(lastPosition)
            }

            // Jumps only when the first visible position is 0 or -1, meaning the list is at its
            // top or has not laid out any rows yet.
            ChatScrollStrategy.IF_NOT_SCROLLED -> {
                recyclerView
                    .also { rv ->
                        (rv.layoutManager as? LinearLayoutManager)
                            ?.takeIf { it.findFirstVisibleItemPosition() <= 0 }
                            ?.also { rv.scrollToPosition(lastPosition) }
                    }
            }

            // Follows new messages only when the user is near the bottom. Example: with itemCount
            // 50, childCount 10 and first visible 38, 48 >= 50 - 3 = 47, so the list scrolls; with
            // first visible 30 the sum is 40 and the list stays put.
            ChatScrollStrategy.IF_NOT_SCROLLED_SMOOTH -> {
                recyclerView
                    .also { rv ->
                        val itemCount = rv.layoutManager?.itemCount ?: return@also
                        rv.layoutManager
                            ?.takeIf { it.childCount + (it as LinearLayoutManager).findFirstVisibleItemPosition() >= itemCount - AUTOSCROLL_OFFSET }
                            ?.also { rv.smoothScrollToPosition(lastPosition) }
                    }
            }
        }
    }

    /**
     * Matches File rows only; text rows with the same id are ignored.
     */
    override fun setChatMessageFilePath(messageId: String, value: URI) {
        val adapter = binding.ruKonturChatViewChatList.ruKonturChatRvMessages.adapter as? ChatAdapter
            ?: return

        val updatingItemIndex = adapter.entities
            .indexOfFirst { it is ChatEntityModel.File && it.id == messageId }
            .takeIf { it >= 0 }

        updatingItemIndex
            ?.also { updatingEntryIndex ->
                val entity = adapter.entities[updatingEntryIndex] as ChatEntityModel.File
                adapter.entities[updatingEntryIndex] = entity.copy(filePath = value)
            }
            ?.also { adapter.notifyItemChanged(it) }
    }

    /**
     * Matches File rows only and redraws just that row with its new progress state.
     */
    override fun setChatMessageLoading(messageId: String, isLoading: Boolean) {
        val adapter = binding.ruKonturChatViewChatList.ruKonturChatRvMessages.adapter as? ChatAdapter
            ?: return

        val updatingItemIndex = adapter.entities
            .indexOfFirst { it is ChatEntityModel.File && it.id == messageId }
            .takeIf { it >= 0 }

        updatingItemIndex
            ?.also { updatingEntryIndex ->
                val entity = adapter.entities[updatingEntryIndex] as ChatEntityModel.File
                adapter.entities[updatingEntryIndex] =
                    entity.copy(isLoading = isLoading)
            }
            ?.also { adapter.notifyItemChanged(it) }
    }

    /**
     * show and hide run only when the state actually changes, so repeated calls with the same
     * value do not restart the button animation.
     */
    override fun setChatScrollerAvailable(available: Boolean) {
        if (available) {
            if (!binding.ruKonturChatViewChatList.ruKonturChatFabScroll.isShown) {
                binding.ruKonturChatViewChatList.ruKonturChatFabScroll.show()
            }
        } else if (binding.ruKonturChatViewChatList.ruKonturChatFabScroll.isShown) {
            binding.ruKonturChatViewChatList.ruKonturChatFabScroll.hide()
        }
    }

    /**
     * The active tint applies only while the button is shown, so a hidden button always returns in
     * the default colour.
     */
    override fun setChatScrollerHighlighted(highlighted: Boolean) {
        if (highlighted && binding.ruKonturChatViewChatList.ruKonturChatFabScroll.isShown) {
            binding.ruKonturChatViewChatList.ruKonturChatFabScroll.backgroundTintList =
                scrollerActiveColor
        } else {
            binding.ruKonturChatViewChatList.ruKonturChatFabScroll.backgroundTintList =
                scrollerDefaultColor
        }
    }

    /**
     * Loading and the action bar are mutually exclusive, and the empty placeholder stays hidden
     * both during and after loading until updateChatEntities decides.
     */
    override fun setLoading(loading: Boolean) {
        binding.ruKonturChatPbLoading.visibility(loading)
        binding.ruKonturChatViewChatActionsInclude.ruKonturChatFlActions.visibility(!loading)
        // Files can be attached once the chat has loaded (the button starts blocked, see onViewCreated)
        binding.ruKonturChatViewChatActionsInclude.ruKonturChatBtnAttach.availability(!loading)

        binding.ruKonturChatFlMessagesEmpty.visibility(false)
    }

    override fun setMessageText(value: String) {
        binding.ruKonturChatViewChatActionsInclude.ruKonturChatEtMessage.setText(value)
        // Puts the cursor after the inserted text so typing continues at the end.
        binding.ruKonturChatViewChatActionsInclude.ruKonturChatEtMessage.setSelection(value.length)
    }

    override fun setModifyActionAvailable(available: Boolean) {
        binding.ruKonturChatViewChatActionsInclude.ruKonturChatFlModifyActions.visibility(available)
    }

    override fun setModifyActionData(
        title: String,
        content: String,
    ) {
        binding.ruKonturChatViewChatActionsInclude.ruKonturChatTvModifyActionTitle.text = title
        binding.ruKonturChatViewChatActionsInclude.ruKonturChatTvModifyActionContent.text = content
        // An empty title collapses its view, so the panel shows just the quoted content.
        binding.ruKonturChatViewChatActionsInclude.ruKonturChatTvModifyActionTitle.visibility(title.isNotEmpty())
    }

    override fun setScreenStatus(resId: Int) {
        binding.ruKonturChatToolbarStatus.setText(resId)
    }

    override fun setScreenStatus(resId: Int, arg: Any) {
        binding.ruKonturChatToolbarStatus.text = getString(resId, arg)
    }

    override fun setSendingAvailable(available: Boolean) {
        binding.ruKonturChatViewChatActionsInclude.ruKonturChatBtnSend.isEnabled = available
        // Sets both the enabled flag and the availability extension, so the button refuses clicks
        // and also shows its state.
        binding.ruKonturChatViewChatActionsInclude.ruKonturChatBtnSend.availability(available)
    }

    /**
     * The flags are a bitmask: 0x1 edit, 0x2 open, 0x4 share, 0x8 reply, 0x10 retry and 0x20
     * cancel. For example, 0x9 shows only Edit and Reply. The anchor must be a View, since the
     * cast is unchecked.
     */
    override fun showChatMessageOptions(
        flags: Int,
        anchor: Any?,
        messageId: String,
    ) {
        val context = (anchor as View).context

        val popup = PopupMenu(context, anchor)
        SupportMenuInflater(context).inflate(R.menu.ru_brirolor_chat_menu_actions, popup.menu)
        popup.menu.findItem(R.id.ru_brirolor_chat_mnOpen).isVisible =
            flags and 0x2 != 0
        popup.menu.findItem(R.id.ru_brirolor_chat_mnEdit).isVisible =
            flags and 0x1 != 0
        popup.menu.findItem(R.id.ru_brirolor_chat_mnShare).isVisible =
            flags and 0x4 != 0
        popup.menu.findItem(R.id.ru_brirolor_chat_mnReply).isVisible =
            flags and 0x8 != 0
        popup.menu.findItem(R.id.ru_brirolor_chat_mnRetry).isVisible =
            flags and 0x10 != 0
        popup.menu.findItem(R.id.ru_brirolor_chat_mnCancel).isVisible =
            flags and 0x20 != 0
        // Menu clicks go to DocumentOrMessageAction together with the message id and this
        // fragment.
        popup.setOnMenuItemClickListener(DocumentOrMessageAction(messageId, this))
        popup.show()
    }

    /**
     * Replaces the whole list in one step, so it uses a full dataset notification rather than
     * per-row calls. The placeholder is shown exactly when the new collection is empty.
     */
    override fun updateChatEntities(entities: Collection<ChatEntityModel>) {
        val adapter = binding.ruKonturChatViewChatList.ruKonturChatRvMessages.adapter as? ChatAdapter
        if (adapter != null) {
            adapter.entities.clear()
            adapter.entities.addAll(entities)
            adapter.notifyDataSetChanged()
        }

        binding.ruKonturChatFlMessagesEmpty.visibility(entities.isEmpty())
    }

    /**
     * Without the camera permission this only requests it and returns; onRequestPermissionsResult
     * calls back here once the permission is granted.
     */
    fun startCameraCaptureWorkflow() {
        // Если разрешения на доступ к камере нет, запрашиваем его
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                RC_PERMISSIONS_CAMERA
            )
            return
        }
        // Создаём файл для хранения и передачи фотографии с камеры устройства
        val context = requireContext()
        // Each capture gets a new UUID-named JPEG in a cache subfolder, created if needed, so
        // earlier photos are never overwritten.
        val cameraFile = File(context.cacheDir, "ru_brirolor_chat_attachments").let {
            it.mkdirs()
            File(it, "${UUID.randomUUID()}.jpg")
        }
        // Получаем Uri файла через FileProvider
        val cameraFileProviderFile = FileProvider.getUriForFile(
            context,
            "${context.packageName}.file_provider",
            cameraFile
        )
        // Настраиваем запрос данных у камеры устройства
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            // The grant flags on the intent alone may not reach every camera app, so the loop
            // below also grants the Uri to each resolving package.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            putExtra(MediaStore.EXTRA_OUTPUT, cameraFileProviderFile)
        }
        val resolveInfoList =
            context.packageManager.queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY)
        for (info in resolveInfoList) {
            context.grantUriPermission(
                info.activityInfo.packageName,
                cameraFileProviderFile,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }
        // Устанавливаем параметры потока и вызываем Intent к активити
        cameraCapturedFile = cameraFileProviderFile
        // The Uri is stored before launch, because onActivityResult has no other way to find the
        // photo.
        startActivityForResult(cameraIntent, RC_ATTACHMENT_CAMERA_FILE)
    }

    /**
     * Image selection uses ACTION_PICK and may need a storage permission first; general files go
     * through ACTION_OPEN_DOCUMENT, which needs none. Both share RC_ATTACHMENT_GALLERY_FILE, so
     * onActivityResult handles them the same way.
     */
    fun startFileSelectionWorkflow(imagesOnly: Boolean) {
        val intent = if (imagesOnly) {
            // Определяем целевое разрешение. Начиная со Tiramisu используем выборочный доступ на чтение, на более
            // ранних версиях - чтение всего External storage.
            val permissionCode = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Manifest.permission.READ_MEDIA_IMAGES
                else -> Manifest.permission.READ_EXTERNAL_STORAGE
            }
            // Если разрешение на доступ отсутствует, запрашиваем его
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    permissionCode
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Returns here; the grant path in onRequestPermissionsResult re-enters this method
                // with imagesOnly set to true.
                requestPermissions(arrayOf(permissionCode), RC_PERMISSIONS_READ_MEDIA_IMAGES)
                return
            }
            // Настраиваем запрос к хранилищу устройства
            Intent(Intent.ACTION_PICK).apply { type = "image/*" }
        } else {
            // Настраиваем запрос к хранилищу устройства через SAF
            Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                type = "*/*"
                addCategory(Intent.CATEGORY_OPENABLE)
            }
        }
        // Устанавливаем параметры потока и вызываем Intent к активити
        startActivityForResult(
            Intent.createChooser(
                intent,
                getString(R.string.ru_brirolor_chat_message_attachment_choose)
            ),
            RC_ATTACHMENT_GALLERY_FILE
        )
    }

    /**
     * The inflater is cloned with the chat theme overlay, so the chat views take their styling
     * from that overlay on top of the host's context theme.
     */
    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): RuKonturChatFragmentChatBinding {
        return RuKonturChatFragmentChatBinding.inflate(
            inflater.cloneInContext(ContextThemeWrapper(requireContext(), R.style.ru_brirolor_chat_Theme_Overlay)),
            container,
            false,
        )
    }

    companion object {
        /**
         * Request codes for activity results and permission requests; each must stay distinct,
         * because the when branches tell flows apart by them.
         */
        private const val RC_ATTACHMENT_CAMERA_FILE = 400

        private const val KEY_CAMERA_CAPTURED_FILE = "ru_brirolor_chat_camera_captured_file"

        private const val RC_ATTACHMENT_GALLERY_FILE = 200

        private const val RC_PERMISSIONS_CAMERA = 450

        private const val RC_PERMISSIONS_READ_MEDIA_IMAGES = 250

        /**
         * Number of rows from the end within which IF_NOT_SCROLLED_SMOOTH still auto-scrolls to
         * new messages.
         */
        private const val AUTOSCROLL_OFFSET = 3
    }
}
