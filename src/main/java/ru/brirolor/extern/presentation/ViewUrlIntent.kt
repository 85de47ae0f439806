/*
 * Builds an ACTION_VIEW intent for the stored URL string with no chooser; Uri.parse does not
 * validate the string.
 */
package ru.brirolor.extern.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.github.terrakok.cicerone.androidx.Creator

internal class ViewUrlIntent(private val url: String) : Creator<Context, Intent> {
    override fun create(data: Context): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }
}
