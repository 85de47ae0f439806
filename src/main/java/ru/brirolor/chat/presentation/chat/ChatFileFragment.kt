/*
 * Shows one chat attachment full-screen, either as a file card or as an image loaded by Picasso,
 * with a share action in view mode or a caption field and send button in send mode. The Moxy
 * presenter drives the screen through the ChatFileView setters. Every lifecycle callback is
 * forwarded to the shared chatLifecycle, tagged ChatLayout.Attachment; this happens after super in
 * most callbacks and before it in onDestroy. onStart swaps the status bar to opaque black and
 * saves the old color and translucency, and onStop restores them, so the two must run as a pair.
 */
package ru.brirolor.chat.presentation.chat

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.app.AppCompatActivity
import ru.brirolor.chat.extensions.availability
import ru.brirolor.chat.extensions.visibility
import androidx.viewbinding.ViewBinding
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import java.net.URI
import moxy.presenter.InjectPresenter
import ru.brirolor.chat.ChatLayout
import ru.brirolor.chat.databinding.RuKonturChatFragmentChatFileBinding
import ru.brirolor.chat.di.ChatScope
import ru.brirolor.chat.presentation.ChatScreen
import ru.brirolor.chat.presentation.base.BaseFragment
import ru.brirolor.chat.presentation.common.TextChangedWatcher
import ru.brirolor.extern.R

internal class ChatFileFragment : BaseFragment<RuKonturChatFragmentChatFileBinding>(), ChatFileView {

    @InjectPresenter
    internal lateinit var presenter: ChatFilePresenter

    /**
     * Read lazily from ChatScope.instance, which must be set before the first lifecycle callback
     * or the !! throws; NONE skips locking because fragment callbacks run on the main thread.
     */
    private val chatLifecycle by lazy(LazyThreadSafetyMode.NONE) {
        ChatScope.instance!!.chatLifecycle
    }

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): RuKonturChatFragmentChatFileBinding {
        // The inflater is cloned with the chat theme overlay, so the layout resolves its
        // attributes from that style whatever the host activity's theme is.
        val themeInflater = inflater.cloneInContext(
            ContextThemeWrapper(requireContext(), R.style.ru_brirolor_chat_Theme_Overlay)
        )
        return RuKonturChatFragmentChatFileBinding.inflate(themeInflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.ruKonturChatToolbar)
        chatLifecycle.onActivityCreated(this, binding.ruKonturChatToolbar, ChatLayout.Attachment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chatLifecycle.onCreated(this, ChatLayout.Attachment)
    }

    override fun onDestroy() {
        chatLifecycle.onDestroyed(this, ChatLayout.Attachment)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        chatLifecycle.onViewDestroyed(this, ChatLayout.Attachment)
    }

    override fun onPause() {
        super.onPause()
        chatLifecycle.onPaused(this, ChatLayout.Attachment)
    }

    override fun onResume() {
        super.onResume()
        // Hides the keyboard on every resume so it does not stay open over the attachment.
        hideKeyboard()
        chatLifecycle.onResumed(this, binding.ruKonturChatToolbar, ChatLayout.Attachment)
    }

    override fun onStart() {
        super.onStart()
        val window = activity?.window

        // Bitmask test: (FLAG_TRANSLUCENT_STATUS and flags) is nonzero only when that bit is set;
        // with no window the result falls back to false.
        val isTranslucent = window?.attributes?.let { params ->
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS and params.flags != 0
        } ?: false

        // A translucent status bar is replaced by a solid black one while the attachment is shown
        if (isTranslucent) {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }

        // Saved before painting black so onStop can restore the host's color and translucency; a
        // null window leaves this null, and onStop then restores nothing.
        defaultStatusBarColor = window?.statusBarColor
        defaultStatusTranslucent = isTranslucent

        window?.statusBarColor = Color.BLACK

        chatLifecycle.onStarted(this, binding.ruKonturChatToolbar, ChatLayout.Attachment)
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard()

        // Runs only when onStart saved a color; clearing the saved values afterwards keeps a
        // repeated onStop from reapplying stale ones.
        defaultStatusBarColor?.let { defaultStatusBarColor ->
            if (defaultStatusTranslucent) {
                // The flags are swapped in reverse of onStart, so a host that had a translucent
                // bar gets it back.
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }

            activity?.window?.statusBarColor = defaultStatusBarColor
            this.defaultStatusBarColor = null
            defaultStatusTranslucent = false
        }
        chatLifecycle.onStopped(this, ChatLayout.Attachment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's navigation icon acts as the activity back press.
        binding.ruKonturChatToolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        chatLifecycle.onViewCreated(this, binding.ruKonturChatToolbar, ChatLayout.Attachment)
    }

    override fun setAttachmentDate(value: String) {
        binding.ruKonturChatTvMessageFileDate.text = value
    }

    /**
     * Each panel is visible only for its own mode, so a null mode hides both the share and the
     * send panels. The text watcher copies every edit of the field into presenter.message.
     */
    override fun setAttachmentMode(chatFileAttachmentMode: ChatFileAttachmentMode?) {
        binding.ruKonturChatFlAttachmentMessageShare.visibility(chatFileAttachmentMode is ChatFileAttachmentMode.View)
        binding.ruKonturChatFlAttachmentMessageSend.visibility(chatFileAttachmentMode is ChatFileAttachmentMode.Send)

        if (chatFileAttachmentMode is ChatFileAttachmentMode.Send) {
            binding.ruKonturChatBtnSend.setOnClickListener {
                presenter.sendMessage()
            }

            binding.ruKonturChatEtMessage.addTextChangedListener(
                TextChangedWatcher { presenter.message = it }
            )
        } else if (chatFileAttachmentMode is ChatFileAttachmentMode.View) {
            binding.ruKonturChatTvMessageFileShare.setOnClickListener {
                // Sharing uses the path carried by the View mode and the MIME type from the
                // presenter's context; navigation goes through the presenter's view state.
                val shareData = ChatFileShare(
                    R.string.ru_brirolor_chat_message_attachment_share,
                    chatFileAttachmentMode.attachmentPath,
                    presenter.context.attachmentMime
                )
                presenter.viewState.navigateScreen(ChatScreen.ShareFile, shareData)
            }
        }
    }

    override fun setLoading(value: Boolean) {
        // The progress bar and the send button swap visibility, so the button is hidden while
        // loading.
        binding.ruKonturChatPbLoading.visibility(value)
        binding.ruKonturChatBtnSend.visibility(!value)
    }

    override fun setSendingAvailable(available: Boolean) {
        binding.ruKonturChatBtnSend.availability(available)
    }

    override fun showFileAttachment(name: String, size: String) {
        // Shows the file card and hides the image and its loading indicator, undoing any earlier
        // image display.
        binding.ruKonturChatIvAttachmentFile.visibility(true)
        binding.ruKonturChatIvAttachmentImage.visibility(false)
        binding.ruKonturChatIbAttachmentLoading.visibility(false)

        binding.ruKonturChatIvAttachmentFileName.text = name
        binding.ruKonturChatIvAttachmentFileSize.text = size
    }

    override fun showImageAttachment(path: Uri) {
        // An Android Uri is passed to Picasso directly; the java.net.URI overload below goes
        // through its string form, and both end in the same display helper.
        Picasso.get().load(path).showImageAttachment()
    }

    override fun showImageAttachment(path: URI) {
        Picasso.get().load(path.toString()).showImageAttachment()
    }

    /**
     * Shows the image view and loading indicator and hides the file card. fit() scales to the
     * view's measured size and centerInside keeps the whole image visible. The indicator is hidden
     * on both success and error, so a failed load does not leave it showing.
     */
    private fun RequestCreator.showImageAttachment() {
        binding.ruKonturChatIvAttachmentFile.visibility(false)
        binding.ruKonturChatIvAttachmentImage.visibility(true)
        binding.ruKonturChatIbAttachmentLoading.visibility(true)
        val loading = binding.ruKonturChatIbAttachmentLoading
        fit().centerInside().into(binding.ruKonturChatIvAttachmentImage, object : Callback {
            override fun onSuccess() = loading.visibility(false)
            override fun onError(e: Exception) = loading.visibility(false)
        })
    }
}
