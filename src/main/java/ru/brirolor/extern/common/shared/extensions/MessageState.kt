/*
 * Shows errors through a Messenger as red, top-aligned text with an icon, taking the text from
 * either a plain string or a string resource. Both overloads turn the state into a MessageModel,
 * whose display time comes from the state's messageDuration.
 */
package ru.brirolor.extern.common.shared.extensions

import androidx.annotation.StringRes
import androidx.compose.ui.Alignment
import ru.brirolor.extern.R
import ru.brirolor.extern.common.messenger.presentation.IconColor
import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.messenger.store.MessageModel
import ru.brirolor.extern.common.messenger.store.Messenger

/**
 * The icon can be replaced here, while the resource overload always uses the warning circle.
 */
fun Messenger<MessageState>.showError(message: String, icon: Int = R.drawable.ic_warning_circle) {
    showMessage(
        MessageState.TextWithIcon(
            message = MessageState.TextContent.Text(message),
            drawableRes = icon,
            color = IconColor.Red,
            alignment = Alignment.Top
        ).toMessageModel()
    )
}

fun Messenger<MessageState>.showError(@StringRes textRes: Int) {
    showMessage(
        MessageState.TextWithIcon(
            message = MessageState.TextContent.Resource(textRes),
            drawableRes = R.drawable.ic_warning_circle,
            color = IconColor.Red,
            alignment = Alignment.Top
        ).toMessageModel()
    )
}

/**
 * The state itself becomes the model's payload.
 */
fun MessageState.toMessageModel(): MessageModel<MessageState> = MessageModel(messageDuration.duration, this)
