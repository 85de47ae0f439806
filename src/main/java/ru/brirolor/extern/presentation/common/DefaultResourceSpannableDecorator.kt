/*
 * Builds SpannableStrings from string resources that contain annotation spans, and turns the
 * annotated ranges into styled clickable regions. decorateActions matches each annotation's value
 * against map keys and runs the mapped lambda on tap. decorateUrls matches annotation values
 * against UrlInfo tags; on tap it runs the tag's callback, then asks the navigation store to open
 * the URL in an external activity. Annotations with no match stay as plain text.
 */
package ru.brirolor.extern.presentation.common

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.github.terrakok.cicerone.androidx.Creator
import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.R
import ru.brirolor.extern.common.navigation.cicerone.screens.ExternActivityScreen
import ru.brirolor.extern.common.navigation.domain.store.DefaultNavigationAction
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore
import ru.brirolor.extern.common.shared.presentation.common.ResourceSpannableDecorator

class DefaultResourceSpannableDecorator(
    private val navigationStore: NavigationStore,
    private val resourceProvider: ResourceProvider,
) : ResourceSpannableDecorator {

    override fun decorateActions(resId: Int, onClickDecorators: Map<String, () -> Unit>): SpannableString {
        // The resource must contain markup such as an annotation tag; a plain string comes back as
        // a String, and the cast then throws.
        val text = resourceProvider.resources.getText(resId) as Spanned
        val color = ResourcesCompat.getColor(resourceProvider.resources, R.color.text, null)
        // The spans are added to a copy, so the resource text itself is left unchanged. Annotation
        // offsets read from the original still line up with the copy.
        val spannableString = SpannableString(text)
        val annotations = text.getSpans(0, text.length, Annotation::class.java)

        annotations.forEach { annotation ->
            onClickDecorators[annotation.value]?.let { onClick ->
                val start = text.getSpanStart(annotation)
                val end = text.getSpanEnd(annotation)

                // Each matched range gets four spans: the click action, the text color, a fixed
                // size and bold style.
                spannableString.setSpan(TextClickableSpanAction(onClick), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(ForegroundColorSpan(color), start, end, 0)
                // The true flag makes 16 a size in density-independent pixels, not raw pixels.
                spannableString.setSpan(AbsoluteSizeSpan(16, true), start, end, 0)
                spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannableString
    }

    override fun decorateUrls(
        text: Int,
        onClickDecorators: List<ResourceSpannableDecorator.UrlInfo>,
    ): SpannableString {
        val spannableText = resourceProvider.resources.getText(text) as Spanned
        val color = ResourcesCompat.getColor(resourceProvider.resources, R.color.orange, null)
        val spannableString = SpannableString(spannableText)
        val annotations = spannableText.getSpans(0, spannableText.length, Annotation::class.java)

        annotations.forEach { annotation ->
            onClickDecorators.find { it.annotationTag == annotation.value }?.let { urlInfo ->
                val start = spannableText.getSpanStart(annotation)
                val end = spannableText.getSpanEnd(annotation)

                spannableString.setSpan(
                    TextClickableSpan(urlInfo.url, navigationStore, urlInfo.onClickFunction),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                spannableString.setSpan(ForegroundColorSpan(color), start, end, 0)
            }
        }
        return spannableString
    }

    /**
     * Used only by decorateUrls; a tap is handled by the caller's callback followed by navigation.
     */
    class TextClickableSpan(val url: String, private val navigationStore: NavigationStore,
                            private val onClickEffect: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            // The caller's effect runs before navigation is requested.
            onClickEffect()
            navigationStore.proceed(
                DefaultNavigationAction.NavigateTo(
                    ExternActivityScreen("externalUrl ($url)", object : Creator<Context, Intent> {
                        // The Intent has only a VIEW action and a data URI, with no target
                        // component, so the system picks the app that handles the URL.
                        override fun create(argument: Context): Intent = Intent().apply {
                            data = Uri.parse(url)
                            action = Intent.ACTION_VIEW
                        }
                    })
                )
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            // The default ClickableSpan draw state is not applied. That removes the underline and
            // leaves the text color to the ForegroundColorSpan set alongside it.
            ds.isUnderlineText = false
        }
    }

    /**
     * Used by decorateActions; a tap only invokes the supplied lambda.
     */
    class TextClickableSpanAction(val onClickFunction: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            onClickFunction()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }
}
