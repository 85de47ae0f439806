/*
 * Turns a file URI into a chooser that wraps an ACTION_SEND intent, sharing the file with the
 * given MIME type through the app's FileProvider.
 */
package ru.brirolor.extern.presentation

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.github.terrakok.cicerone.androidx.Creator
import java.io.File
import java.net.URI
import ru.brirolor.extern.R

internal class ShareFileIntent(
    private val mime: String,
    private val target: URI,
) : Creator<Context, Intent> {
    override fun create(context: Context): Intent {
        val file = File(target)
        // Needs a provider whose authority is the package name plus ".file_provider"; a file
        // outside its paths makes getUriForFile throw.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.file_provider", file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = mime
            putExtra(Intent.EXTRA_STREAM, uri)
            // Gives receivers temporary read access to the content URI passed in EXTRA_STREAM.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val chooser = Intent.createChooser(intent, context.getString(R.string.app_screen_file_share))
        return@create chooser
    }
}
