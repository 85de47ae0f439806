package ru.brirolor.extern.presentation

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.FileProvider
import com.github.terrakok.cicerone.androidx.Creator
import java.io.File
import java.net.URI
import ru.brirolor.chat.presentation.chat.ChatFragment
import ru.brirolor.chat.presentation.chat.MessageOptionsClickListener
import ru.brirolor.extern.R

// Holds either a file URI (as a screen creator) or a chat fragment (as a popup menu listener).
internal class DocumentOrMessageAction(
    private val value: String,
    private val target: Any,
) : PopupMenu.OnMenuItemClickListener, Creator<Context, Intent> {
    /**
     * Expects target to be a java.net.URI and value to be its MIME type; any other target type
     * throws ClassCastException here.
     */
    override fun create(context: Context): Intent {
        val file = File(target as URI)
        // The authority is the package name plus ".file_provider" and must match the declared
        // provider. getUriForFile throws IllegalArgumentException if the file is outside the
        // provider's paths.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.file_provider", file)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, value)
            // Without this grant the chosen viewer could not read the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // A chooser asks the user to pick a viewer rather than using a remembered default.
        val chooser = Intent.createChooser(intent, context.getString(R.string.document_flow_document_open_external))
        return chooser
    }

    /**
     * Expects target to be a ChatFragment and value to be the message id.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean =
        // The chat's own options listener holds these menu actions.
        MessageOptionsClickListener(value, target as ChatFragment).onMenuItemClick(item)

}
