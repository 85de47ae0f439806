/*
 * Combines two roles chosen by the caller. As a navigation creator it asks a pin manager for an
 * intent in change mode with default options. As an IME commit-content listener it forwards
 * keyboard-inserted content into a view's receive-content pipeline. Each entry point casts target
 * to the type it needs.
 */
package ru.brirolor.extern.presentation

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.github.terrakok.cicerone.androidx.Creator
import ru.brirolor.pinlock.PinManager
import ru.brirolor.pinlock.PinMode
import ru.brirolor.pinlock.PinOptions

// Holds either a pin manager (as a screen creator) or a view (as a commit content listener).
internal class PinChangeAndCommitListener(val target: Any) : InputConnectionCompat.OnCommitContentListener, Creator<Context, Intent> {

    override fun create(param: Context): Intent {
        val manager = target as PinManager
        return manager.getPinIntent(param, PinMode.Change, PinOptions())
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val view = target as View
        var opts: Bundle? = opts
        // Read permission is requested only on API 25 and above, and only when the IME set the
        // grant flag; older versions skip the request.
        val needsPermission = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1 && (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0)
        if (needsPermission) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: java.lang.Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                // When the permission request fails, returning false reports the commit as not
                // handled.
                return false
            }
            // Copies the caller's extras into a new bundle, or creates one if there are none, so
            // adding the content info does not change the caller's bundle.
            opts = (if ((opts == null)) Bundle() else Bundle(opts)) as Bundle
            val temp = inputContentInfo.unwrap() as InputContentInfo
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", temp)
        }
        val buildCompat: ContentInfoCompat.Builder = run {
            val clip = ClipData(
                    inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))
            // The clip carries the IME's description and content URI, and the payload is tagged as
            // coming from an input method.
            ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
        }
        buildCompat.setLinkUri(inputContentInfo.linkUri)
        buildCompat.setExtras(opts)
        // performReceiveContent returns the part the view did not consume, so the commit counts as
        // handled only when nothing is left over.
        return ViewCompat.performReceiveContent(view, buildCompat.build()) == null
    }

}
