/*
 * Base for chat fragments that use Moxy and view binding: the subclass's binding is created in
 * onCreateView and dropped in onDestroyView, so binding works only between those two calls. It
 * implements the BaseView toast, snackbar and back calls once, as final methods. navigateScreen
 * turns a ChatScreen and its data into either a system chooser or an added ChatFileFragment.
 */
package ru.brirolor.chat.presentation.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import java.io.File
import moxy.MvpAppCompatFragment
import ru.brirolor.chat.presentation.ChatScreen
import ru.brirolor.chat.presentation.chat.ChatFileContext
import ru.brirolor.chat.presentation.chat.ChatFileFragment
import ru.brirolor.chat.presentation.chat.ChatFileShare
import ru.brirolor.extern.R

abstract class BaseFragment<T : ViewBinding> : MvpAppCompatFragment(), BaseView {

    protected var defaultStatusBarColor: Int? = null
    protected var defaultStatusTranslucent: Boolean = false

    /**
     * Null before onCreateView and after onDestroyView, and only those two methods write it.
     */
    private var _binding: T? = null
    /**
     * Throws IllegalArgumentException when read outside the view lifecycle, for example from a
     * callback that fires after onDestroyView.
     */
    val binding: T
        get() = _binding ?: throw IllegalArgumentException(
            "Required value was null."
        )

    /**
     * Called once per onCreateView, and the returned binding's root becomes this fragment's view.
     */
    abstract fun initBinding(inflater: LayoutInflater, container: ViewGroup?): T

    // скрывает клавиатуру, если она открыта
    fun hideKeyboard() {
        // Does nothing when there is no activity or no focused view, because the window token
        // comes from the focused view.
        activity?.apply {
            currentFocus?.let { view ->
                val inputMethodManager =
                    context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.hideSoftInputFromWindow(
                    view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    final override fun showToast(resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show()
    }

    final override fun showMessage(resId: Int) {
        showSnackbar(resId)
    }

    final override fun showMessage(resId: Int, args: Array<Any>) {
        showSnackbar(resId, *args)
    }

    // показывает сообщение в SnackBar
    fun showSnackbar(resId: Int, vararg args: Any) {
        // Prefers the chat container and falls back to the activity content view; if neither
        // exists, no snackbar is shown.
        val container: View?
        if ((activity?.findViewById<View>(R.id.ru_brirolor_chat_clContainer)) != null)
            container = activity?.findViewById(R.id.ru_brirolor_chat_clContainer)
        else
            container = activity?.findViewById(android.R.id.content)
        if (container != null) {
            // Without args the raw resource text is used; with args the text is formatted, so a
            // resource "Sent %1$d files" with args [3] shows "Sent 3 files".
            val snackbar: Snackbar = if (args.isEmpty()) {
                Snackbar.make(container, container.resources.getText(resId), Snackbar.LENGTH_LONG)
            } else {
                val text = getString(resId, *args)
                Snackbar.make(container, text, Snackbar.LENGTH_LONG)
            }
            snackbar.show()
        }
    }

    /**
     * Pops the activity's fragment manager, not this fragment's child manager.
     */
    final override fun navigateBack() {
        activity?.supportFragmentManager?.popBackStack()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be assigned before binding.root is read, because the binding getter throws while
        // _binding is null.
        _binding = initBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that views are not held once the fragment view is destroyed.
        _binding = null
    }

    final override fun navigateScreen(screen: ChatScreen, data: Any?) {
        // data must match the screen: ChatFileShare for the file screens, String for text and
        // ChatFileContext for the editor; any other type throws ClassCastException at the cast.
        when (screen) {
            ChatScreen.FILE_OPEN -> {
                val fileShare = data as ChatFileShare
                val f = File(fileShare.filePath)
                val title = getString(fileShare.titleId)

                // The authority is the package name plus ".file_provider"; FileProvider throws
                // IllegalArgumentException if no provider with that authority covers the file.
                val contentUri = FileProvider.getUriForFile(
                    requireContext(),
                    "${requireContext().packageName}.file_provider",
                    f
                )

                val sendIntent = Intent(Intent.ACTION_VIEW, contentUri)
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                val shareIntent = Intent.createChooser(sendIntent, title)
                startActivity(shareIntent)
            }

            ChatScreen.FILE_SHARE -> {
                val fileShare = data as ChatFileShare
                val f = File(fileShare.filePath)
                val title = getString(fileShare.titleId)

                val contentUri = FileProvider.getUriForFile(
                    requireContext(),
                    "${requireContext().packageName}.file_provider",
                    f
                )

                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = fileShare.fileMime.type
                    putExtra(Intent.EXTRA_STREAM, contentUri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

                val shareIntent = Intent.createChooser(sendIntent, title)
                startActivity(shareIntent)
            }

            ChatScreen.TEXT_SHARE -> {
                val text = data as String
                val title = getString(R.string.ru_brirolor_chat_message_menu_share)
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, text)
                }
                val shareIntent = Intent.createChooser(sendIntent, title)
                startActivity(shareIntent)
            }

            ChatScreen.FILE_EDITOR -> {
                val chatFileContext = data as ChatFileContext
                val fragment = ChatFileFragment()
                val args = Bundle()
                args.putSerializable("chat_file_context", chatFileContext)
                fragment.arguments = args

                val parent = view?.parent as? View
                // Uses the id of the view that holds this fragment's view, or 0 when there is no
                // view or no parent.
                val id = parent?.id ?: 0
                activity?.supportFragmentManager?.beginTransaction()?.apply {
                    add(id, fragment)
                    // Named by the fragment's canonical class name, so navigateBack pops this
                    // entry.
                    addToBackStack(ChatFileFragment::class.java.canonicalName)
                    commit()
                }
            }
        }
    }
}
