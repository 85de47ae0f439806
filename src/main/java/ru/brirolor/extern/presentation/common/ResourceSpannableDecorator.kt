/*
 * Makes string resources with annotation tags clickable and coloured. Each annotation whose value
 * is a key of the given map gets a click span and an accent-colour span over its range.
 * decorateUrls opens the mapped URL through the router's external-url screen, and decorateActions
 * runs the mapped lambda. Annotations with unknown keys stay plain.
 */
package ru.brirolor.extern.presentation.common

import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.StringRes
import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.R
import ru.brirolor.extern.presentation.Screens
import com.github.terrakok.cicerone.Router

class ResourceSpannableDecorator(
        private val router: Router,
        private val resourceProvider: ResourceProvider
) {

    class TextClickableSpan(
            private val url: String,
            private val router: Router
    ) : ClickableSpan() {

        override fun updateDrawState(ds: TextPaint) {
            // Not calling super drops ClickableSpan's default underline and link colour, so the
            // ForegroundColorSpan added alongside sets the colour.
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            router.navigateTo(Screens.ExternalUrl(url))
        }

    }

    class TextClickableSpanAction(
            private val onClickFunction: () -> Unit
    ) : ClickableSpan() {

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            onClickFunction.invoke()
        }

    }


    fun decorateUrls(@StringRes id: Int, urlLookup: Map<String, String>): CharSequence {
        // The cast requires a styled resource with markup such as annotation tags.
        val text = resourceProvider.resources.getText(id) as Spanned

        val colorAccent = resourceProvider.resources.getColor(R.color.colorAccent, null)

        // Spans are read from the original text and set on a SpannableString copy of it, so start
        // and end offsets match one to one.
        return SpannableString(text).also { spannable ->
            text.getSpans(0, text.length, Annotation::class.java).forEach { span ->
                val url = urlLookup[span.value] ?: return@forEach

                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the click span from growing when text is inserted
                // at its edges.
                spannable.setSpan(TextClickableSpan(url, router), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(ForegroundColorSpan(colorAccent), start, end, 0)
            }
        }
    }


    /**
     * Same steps as decorateUrls, but a click runs the mapped lambda instead of navigating.
     */
    fun decorateActions(@StringRes id: Int, actionLookup: Map<String, () -> Unit>): CharSequence {
        val text = resourceProvider.resources.getText(id) as Spanned

        val colorAccent = resourceProvider.resources.getColor(R.color.colorAccent, null)

        return SpannableString(text).also { spannable ->
            text.getSpans(0, text.length, Annotation::class.java).forEach { span ->
                val action = actionLookup[span.value] ?: return@forEach

                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)
                spannable.setSpan(TextClickableSpanAction(action), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(ForegroundColorSpan(colorAccent), start, end, 0)
            }
        }
    }

}
