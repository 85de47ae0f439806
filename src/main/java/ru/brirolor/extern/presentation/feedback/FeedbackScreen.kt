/*
 * Renders the feedback screen from a FeedbackState, showing either a free-text message form or a
 * like/dislike rating view depending on the state's type. FeedbackScreen passes each view's
 * callbacks to methods of the FeedbackScreenComponent listener. User actions therefore leave as
 * listener calls, while the message text, visibility and loading flag come back in through the
 * state. The message form focuses its field when the state becomes visible and clears focus when
 * it is hidden. Both views share CloseIcon, and most elements carry test tags.
 */
package ru.brirolor.extern.presentation.feedback

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.google.android.gms.measurement.internal.zzdf
import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.design_compose.widget.KonturButton
import ru.brirolor.design_compose.widget.KonturButtonState
import ru.brirolor.design_compose.widget.KonturButtonStyle
import ru.brirolor.design_compose.widget.KonturInput
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.presentation.LocalColors
import ru.brirolor.extern.store.feedback.FeedbackState
import ru.brirolor.extern.store.feedback.FeedbackType

@Composable
fun FeedbackScreen(
    modifier: Modifier = Modifier,
    feedbackState: FeedbackState,
    listener: FeedbackScreenComponent,
) {
    // The column scrolls vertically, so content taller than the available height stays reachable.
    // The fixed 12dp and 32dp spacers pad the top and bottom whichever view is shown.
    Column(
        modifier = modifier
            .testTag("FeedbackScreen")
            .background(color = LocalColors.current.lightBackground)
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(Modifier.height(12.dp))
        // Any type other than MESSAGE or RATE falls to the else branch and draws nothing between
        // the two spacers.
        when (feedbackState.type) {
            FeedbackType.MESSAGE -> FeedbackMessageView(
                state = feedbackState,
                onCloseClick = listener::feedbackClose,
                onTextChange = listener::feedbackTextChange,
                onSendClick = listener::feedbackSendClick,
                modifier = Modifier.testTag("FeedbackScreenMessage")
            )
            FeedbackType.RATE -> FeedbackRateView(
                onCloseClick = listener::feedbackClose,
                onLikeClick = listener::feedbackLikeClick,
                onDislikeClick = listener::feedbackDislikeClick,
                modifier = Modifier.testTag("FeedbackScreenRate")
            )
            else -> Unit
        }
        Spacer(Modifier.height(32.dp))
    }
}

@Composable
fun FeedbackMessageView(
    state: FeedbackState,
    onCloseClick: () -> Unit,
    onTextChange: (String) -> Unit,
    onSendClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val focusManager = LocalFocusManager.current
    // The send callback is captured once by remember, so the same lambda is kept across
    // recompositions. Both the keyboard Done action and the button's onClick call it.
    val focusRequester = FocusRequester()
    val onDone = remember { { onSendClick() } }
    // This effect is keyed on isVisible, so it reruns only when visibility flips. Going from
    // hidden to visible requests focus on the message field through the requester attached below.
    LaunchedEffect(state.isVisible) {
        if (state.isVisible) focusRequester.requestFocus()
    }
    // This is the counterpart of the effect above: when visibility turns false, focus is cleared
    // so the field lets go of input. The empty onDispose callback means nothing is undone when the
    // key changes.
    DisposableEffect(state.isVisible) {
        if (!state.isVisible) focusManager.clearFocus()
        onDispose { }
    }
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CloseIcon(onCloseClick = onCloseClick, modifier = Modifier.align(Alignment.End))
        Text(
            modifier = Modifier.testTag("FeedbackScreenTitle"),
            text = stringResource(R.string.feedback_tell_what_we_could_improve),
            style = LocalTypography.current.H3
        )
        Spacer(Modifier.height(16.dp))
        // The second modifier carries the test tag and links this field to focusRequester, which
        // is what lets the visibility effect focus it.
        KonturInput(
            text = state.message,
            onTextChange = { if (it.length < 2000) onTextChange(it) },
            Modifier.height(160.dp).fillMaxWidth(),
            Modifier.testTag("FeedbackScreenMessageField")
                .focusRequester(focusRequester)
                .height(160.dp)
                .fillMaxWidth(),
            placeholderText = stringResource(R.string.feedback_input_text),
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = { onDone() }
            ),
            singleLine = false,
            maxLines = 11
        )
        Spacer(Modifier.height(32.dp))
        // Sending is blocked while the message is empty or whitespace-only, or while a send is in
        // progress. For example, "   " gives Disabled.
        val buttonState = when {
            state.message.isBlank() || state.isLoading -> KonturButtonState.Disabled
            else -> KonturButtonState.Enabled
        }
        // This when has no else branch, so the compiler requires these two states to be the only
        // ones. Its true or false value becomes the last part of the button's test tag.
        val buttonEnabled: Boolean? = when (buttonState) {
            KonturButtonState.Enabled -> true
            KonturButtonState.Disabled -> false
        }
        // Test tag: helper class name followed by the non-null tag parts, separated by '|'
        val sendButtonTag = arrayOf(null, "FeedbackScreenSendButton", buttonEnabled)
            .filterNotNull()
            .fold(zzdf::class.java.canonicalName ?: "") { tag, part -> "$tag|$part" }
        // The tag built above lets tests read the enabled state. When enabled, the tag ends in
        // "|FeedbackScreenSendButton|true".
        KonturButton(
            onClick = { onDone() },
            modifier = Modifier.testTag(sendButtonTag).fillMaxWidth(),
            state = buttonState
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // While loading, a 20dp spinner and an 8dp gap appear before the label, and the
                // label switches from the send string to the sending string.
                if (state.isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.testTag("FeedbackScreenLoading").size(20.dp),
                        strokeWidth = 2.dp
                    )
                    Spacer(Modifier.width(8.dp))
                }
                Text(
                    text = stringResource(
                        if (state.isLoading) R.string.feedback_sending else R.string.feedback_send
                    ),
                    modifier = Modifier.testTag("FeedbackScreenSendButtonText"),
                    style = LocalTypography.current.buttonMediumM
                )
            }
        }
    }
}


@Composable
fun FeedbackRateView(
    onCloseClick: () -> Unit,
    onLikeClick: () -> Unit,
    onDislikeClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Box stacks its children: the close icon is pinned to the top end, the image sits at
        // the top start, and the title is placed at the bottom centre over the image.
        Box(contentAlignment = Alignment.TopStart) {
            CloseIcon(
                onCloseClick = onCloseClick,
                modifier = Modifier.padding(end = 16.dp).align(Alignment.TopEnd)
            )
            // Test tag: helper class name followed by the non-null tag parts, separated by '|'
            val imageTag = arrayOf(R.drawable.dr_feedback, null, "FeedbackScreenImage", null)
                .filterNotNull()
                .fold(zzdf::class.java.canonicalName ?: "") { tag, part -> "$tag|$part" }
            Image(
                painter = painterResource(R.drawable.dr_feedback),
                contentDescription = null,
                modifier = Modifier.testTag(imageTag)
            )
            Text(
                text = stringResource(R.string.feedback_rate_app),
                modifier = Modifier.testTag("FeedbackScreenTitle").align(Alignment.BottomCenter),
                style = LocalTypography.current.H3
            )
        }
        Spacer(Modifier.height(24.dp))
        Row(
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Both buttons get weight 1f, so they split the row width equally around the 12dp gap.
            // The dislike button differs only in its OverlayPrimary style.
            KonturButton(
                onClick = onLikeClick,
                modifier = Modifier.weight(1f).testTag("FeedbackScreenLikeButton")
            ) {
                Image(painter = painterResource(R.drawable.ic_like), null)
            }
            Spacer(Modifier.width(12.dp))
            KonturButton(
                onClick = onDislikeClick,
                modifier = Modifier.weight(1f).testTag("FeedbackScreenDislikeButton"),
                style = KonturButtonStyle.OverlayPrimary
            ) {
                Image(painter = painterResource(R.drawable.ic_dislike), null)
            }
        }
    }
}

/**
 * Shared by both views. The caller's modifier comes first, so alignment and padding passed in
 * apply before the icon's own size and click handling.
 */
@Composable
fun CloseIcon(modifier: Modifier, onCloseClick: () -> Unit) {
    // Clipping to a circle before clickable confines the touch feedback to the round 24dp icon.
    // The tint is the secondary text colour at half opacity.
    Icon(
        painter = painterResource(R.drawable.ic_circle_close),
        contentDescription = null,
        modifier = modifier
            .testTag("FeedbackScreenCloseButton")
            .size(24.dp)
            .clip(CircleShape)
            .clickable(onClick = onCloseClick),
        tint = LocalColors.current.secondaryText.copy(alpha = 0.5f)
    )
}
