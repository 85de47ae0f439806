/*
 * Describes what a message shows and how it behaves. It is a sealed hierarchy of three variants
 * that all share text, hide-on-click and duration settings. Text comes from either a string
 * resource or a literal string. The icon variants add a drawable, an optional tint and a vertical
 * alignment.
 */
package ru.brirolor.extern.common.messenger.presentation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.Alignment

sealed class MessageState {

    abstract val message: TextContent
    abstract val hideOnClick: Boolean
    abstract val messageDuration: MessageDuration

    /**
     * Only a string resource is accepted here, not a literal string.
     */
    data class Text(
        override val message: TextContent.Resource,
        override val hideOnClick: Boolean = true,
        override val messageDuration: MessageDuration = MessageDuration.Temporarily,
    ) : MessageState()

    data class TextWithIcon(
        override val message: TextContent,
        @DrawableRes val drawableRes: Int,
        val color: IconColor? = null,
        val alignment: Alignment.Vertical = Alignment.CenterVertically,
        override val messageDuration: MessageDuration = MessageDuration.Temporarily,
        override val hideOnClick: Boolean = true,
    ) : MessageState()

    /**
     * Unlike the other two variants, hideOnClick defaults to false here.
     */
    data class TextWithIconAndAction(
        override val message: TextContent,
        val actionText: String,
        @DrawableRes val drawableRes: Int,
        val color: IconColor? = null,
        val alignment: Alignment.Vertical = Alignment.CenterVertically,
        val onClickAction: () -> Unit,
        override val messageDuration: MessageDuration = MessageDuration.Temporarily,
        override val hideOnClick: Boolean = false,
    ) : MessageState()

    sealed class TextContent {
        data class Resource(@StringRes val idRes: Int) : TextContent()
        data class Text(val text: String) : TextContent()

        /**
         * This is internal, so code outside this module cannot build a message with no text.
         */
        internal object None : TextContent()
    }
}
