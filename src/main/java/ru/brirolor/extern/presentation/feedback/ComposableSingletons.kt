/*
 * Holds reusable composable lambdas. Two are RowScope labels that render the like and dislike
 * strings with the same padding. Two wrap FeedbackRateView and FeedbackMessageView in a top-start
 * Box, passing empty callbacks.
 */
package ru.brirolor.extern.presentation.feedback

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.presentation.LocalColors
import ru.brirolor.extern.store.feedback.FeedbackState

object ComposableSingletons {
    val lambda1: @Composable RowScope.() -> Unit =
        @Composable { Text(text = stringResource(R.string.feedback_like), modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp)) }

    /**
     * Uses the same padding as lambda1, but reads the text color from LocalColors at composition
     * time, so it follows whatever palette that local provides.
     */
    val lambda2: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(R.string.feedback_dislike),
            modifier = Modifier.padding(
                horizontal = 24.dp,
                vertical = 8.dp,
            ),
            color = LocalColors.current.text
        )
    }

    val lambda3: @Composable () -> Unit = {
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            // All three callbacks are empty lambdas, so any interaction here changes nothing.
            FeedbackRateView({}, {}, {})
        }
    }

    val lambda4: @Composable () -> Unit = {
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            // The long FeedbackState text shows how FeedbackMessageView lays out lengthy input,
            // and the three empty lambdas ignore every event.
            FeedbackMessageView(FeedbackState(text = "FeedbackWritePreviewFeedbackWritePreviewFeedbackWritePreviewFeedbackWritePreview"),
                {},
                {},
                {})
        }
    }
}
