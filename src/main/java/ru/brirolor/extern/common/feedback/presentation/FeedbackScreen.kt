/*
 * Compose UI for a feedback flow that a FeedbackComponent drives: the screen reads the component's
 * state and shows either a like/dislike rating prompt or a free-text message form, depending on
 * state.type. User actions go straight to component callbacks, so the component owns all feedback
 * state and these views keep only focus and scroll state. A separate stream of one-shot effects
 * asks the screen to collect a store review, either through the Play in-app review flow or by
 * opening a URI, and the outcome is reported back to the component. Nodes carry test tags for UI
 * tests, some built by a helper that joins parts with "|".
 */
package ru.brirolor.extern.common.feedback.presentation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.google.android.play.core.review.ReviewManagerFactory

import kotlinx.coroutines.flow.collectLatest

import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.design_compose.widget.KonturButton
import ru.brirolor.design_compose.widget.KonturButtonState
import ru.brirolor.design_compose.widget.KonturButtonStyle
import ru.brirolor.design_compose.widget.KonturTextField
import ru.brirolor.extern.R
import ru.brirolor.extern.common.feedback.domain.FeedbackState
import ru.brirolor.extern.common.feedback.domain.FeedbackType
import ru.brirolor.extern.common.feedback.domain.FeedbackUiEffect
import ru.brirolor.extern.common.feedback.domain.decompose.FeedbackComponent
import ru.brirolor.extern.common.shared.presentation.LocalColors
import ru.brirolor.extern.common.shared.presentation.TestTag
import ru.brirolor.extern.common.shared.presentation.composeView.ExternIcon
import ru.brirolor.extern.common.shared.util.Environment

@Composable
fun FeedbackScreen(component: FeedbackComponent, modifier: Modifier = Modifier) {
    // Recomposes the screen each time component.state emits, so switching type or toggling
    // isLoading in the component redraws the right view.
    val state by component.state.collectAsState()
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current

    // Keyed on Unit, so effects are collected once for as long as the screen is composed.
    // collectLatest cancels the handler of an earlier effect when a new one arrives, but the Play
    // branch only registers task listeners and returns, so its callbacks still fire after such a
    // cancellation.
    LaunchedEffect(Unit) {
        component.launchedEffectFlow.collectLatest {
            when (it) {
                FeedbackUiEffect.LaunchedEffect.SendAppStoreRareFeedback -> {
                    if (Environment.isPlayMarket) {
                        // findActivity throws when no Activity is found in the context chain, so
                        // this branch needs the screen to be hosted inside an Activity.
                        val activity = context.findActivity()
                        activity.launchInAppReview(component::appStoreFeedbackSent, component::appStoreFeedbackSentFailure)
                    } else {
                        // Success is reported as soon as the URI is handed over, because the
                        // opened page gives nothing back to the app.
                        uriHandler.openUri(Urls.FEEDBACK_APP_STORE)
                        component.appStoreFeedbackSent()
                    }
                }
            }
        }
    }
    // Both view types are wrapped in FeedbackColumn, so they share the same background, vertical
    // scrolling and outer spacing.
    when (state.type) {
        FeedbackType.FeedbackMessage -> FeedbackColumn(modifier) {
            FeedbackMessageView(
                state = state,
                onCloseClick = component::feedbackClose,
                onTextChange = component::feedbackTextChange,
                onSendClick = component::feedbackSendClick,
                modifier = Modifier.testTag("FeedbackScreenMessage")
            )
        }

        FeedbackType.Rate -> FeedbackColumn(modifier) {
            FeedbackRateView(
                onCloseClick = component::feedbackClose,
                onLikeClick = component::feedbackLikeClick,
                onDislikeClick = component::feedbackDislikeClick,
                modifier = Modifier.testTag("FeedbackScreenRate")
            )
        }
    }
}

/**
 * Shared container: the caller's modifier comes first, then the column tag, background and scroll.
 * Content sits between a 12dp top gap and a 32dp bottom gap.
 */
@Composable
fun FeedbackColumn(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val colors = LocalColors.current
    Column(
        modifier = modifier
            .testTag("FeedbackScreen")
            .background(colors.lightBackground, RectangleShape)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        content()
        Spacer(modifier = Modifier.height(32.dp))
    }
}

@Composable
fun FeedbackMessageView(
    state: FeedbackState,
    onCloseClick: () -> Unit,
    onTextChange: (String) -> Unit,
    onSendClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Focus is requested once, when the view enters composition, so the message field is focused
    // as soon as the form appears.
    val focusRequester = FocusRequester()
    // The remember call has no keys, so onDone keeps wrapping the onSendClick received on first
    // composition.
    val onDone = remember { { onSendClick() } }
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CloseIcon(onCloseClick = onCloseClick, modifier = Modifier.align(Alignment.End))
        Text(
            text = stringResource(id = R.string.feedback_tell_what_we_could_improve),
            modifier = Modifier.testTag("FeedbackScreenTitle"),
            style = LocalTypography.current.H3,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The field is multi-line with a fixed height of 160dp and at most 11 visible lines.
        KonturTextField(
            value = state.message,
            onValueChange = onTextChange,
            modifier = Modifier.height(160.dp).fillMaxWidth(),
            inputModifier = Modifier
                .testTag("FeedbackScreenMessageField")
                .focusRequester(focusRequester)
                .height(160.dp).fillMaxWidth(),
            placeholder = stringResource(id = R.string.feedback_input_text),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            singleLine = false,
            maxLines = 11,
        )
        Spacer(modifier = Modifier.height(32.dp))
        // Sending is allowed only with non-whitespace text and no request in flight. For example,
        // "   " gives Disabled, "ok" with isLoading true gives Disabled, and "ok" with isLoading
        // false gives Enabled. This keeps a second tap from sending while a send is running.
        val buttonState = if (state.message.isNotBlank() && !state.isLoading) KonturButtonState.Enabled else KonturButtonState.Disabled
        KonturButton(
            onClick = { onDone() },
            modifier = Modifier
                .testTag(feedbackScreenTestTag("FeedbackScreenSendButton", buttonState == KonturButtonState.Enabled))
                .fillMaxWidth(),
            state = buttonState
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // While loading, a 20dp spinner and an 8dp gap come before the label, and the
                // label switches from the send text to the sending text.
                if (state.isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .testTag("FeedbackScreenLoading")
                            .size(20.dp),
                        strokeWidth = 2.dp
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
                Text(
                    text = stringResource(
                        id = if (state.isLoading) {
                            R.string.feedback_sending
                        } else
                            R.string.feedback_send
                    ),
                    modifier = Modifier.testTag("FeedbackScreenSendButtonText"),
                    style = LocalTypography.current.buttonMediumM,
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
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The Box layers its children: the close icon is aligned top-end, the image sits at
        // top-start, and the title is aligned bottom-center over them.
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            CloseIcon(
                onCloseClick = onCloseClick,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .align(Alignment.TopEnd)
            )
            Image(
                painterResource(id = R.drawable.dr_feedback),
                null,
                modifier = Modifier.testTag(feedbackScreenTestTag(R.drawable.dr_feedback, "FeedbackScreenImage"))
            )
            Text(
                text = stringResource(id = R.string.feedback_rate_app),
                modifier = Modifier
                    .testTag("FeedbackScreenTitle")
                    .align(Alignment.BottomCenter),
                style = LocalTypography.current.H3,
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // Both buttons use weight 1f with fill true, so they share the row width equally after
            // the 16dp side padding and the 12dp spacer.
            KonturButton(
                onClick = onLikeClick,
                modifier = Modifier
                    .weight(1f, true)
                    .testTag("FeedbackScreenLikeButton"),
            ) {
                Text(text = stringResource(id = R.string.feedback_like_it))
            }
            Spacer(modifier = Modifier.width(12.dp))
            // The OverlayPrimary style sets the dislike button apart from the default-styled like
            // button.
            KonturButton(
                onClick = onDislikeClick,
                modifier = Modifier
                    .weight(1f, true)
                    .testTag("FeedbackScreenDislikeButton"),
                style = KonturButtonStyle.OverlayPrimary
            ) {
                Text(text = stringResource(id = R.string.feedback_not_like))
            }
        }
    }
}

/**
 * Clipping to CircleShape before clickable keeps the click indication inside the circle. The icon
 * has no content description and is tinted with the secondary text color at half alpha.
 */
@Composable
fun CloseIcon(onCloseClick: () -> Unit, modifier: Modifier = Modifier) {
    ExternIcon(
        iconRes = R.drawable.ic_circle_close,
        contentDescription = null,
        modifier = modifier
            .testTag("FeedbackScreenCloseButton")
            .size(24.dp)
            .clip(CircleShape)
            .clickable { onCloseClick() },
        tint = LocalColors.current.secondaryText.copy(alpha = 0.5f)
    )
}

// Test tag of the form "<canonical name of TestTag.FeedbackScreen>|part|part...", null parts are skipped
private fun feedbackScreenTestTag(vararg parts: Any?): String {
    // canonicalName is null for local or anonymous classes, and an empty prefix is used then. For
    // example, parts (R.drawable.dr_feedback, "FeedbackScreenImage") give "<name>|<resource
    // id>|FeedbackScreenImage".
    var tag = TestTag.FeedbackScreen::class.java.canonicalName ?: ""
    parts.filterNotNull().forEach { tag = "$tag|$it" }
    return tag
}

// Walks the ContextWrapper chain up to the hosting Activity
private fun Context.findActivity(): Activity {
    var context = this
    // Contexts are unwrapped through baseContext until an Activity appears. The first context that
    // is neither an Activity nor a ContextWrapper ends the loop, and the error call then throws
    // IllegalStateException.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    error("Activity context not found")
}

// Shows the Play in-app review; reports failure when the review flow can't be requested
private fun Activity.launchInAppReview(onFeedbackComplete: () -> Unit, onFeedbackFailure: () -> Unit) {
    // The ReviewManager is created per call and captured by both listeners, so it stays referenced
    // until the flow finishes.
    val manager = ReviewManagerFactory.create(this)
    manager.requestReviewFlow().addOnCompleteListener { task ->
        if (task.isSuccessful) {
            // The completion listener ignores the launch task's outcome, and the Play review API
            // does not report whether the dialog was shown or a review was left. The component is
            // therefore told the feedback was sent once the launch completes either way.
            manager.launchReviewFlow(this, task.result).addOnCompleteListener { onFeedbackComplete() }
        } else {
            // Only a failed request for the review flow counts as failure, for example when Play
            // services cannot provide a ReviewInfo.
            onFeedbackFailure()
        }
    }
}
