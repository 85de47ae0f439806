/*
 * Builds four fixed composable lambdas for the feedback screen once at file load, each with a
 * constant key and tracked set to false. The first two are RowScope contents that draw the like
 * and dislike labels as padded text. The last two put FeedbackRateView and FeedbackMessageView in
 * a top-start Box with empty callbacks.
 */
@file:JvmName("ComposableSingletons\$FeedbackScreenKt")

package ru.brirolor.extern.common.feedback.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.brirolor.extern.R
import ru.brirolor.extern.common.feedback.domain.FeedbackState
import ru.brirolor.extern.common.feedback.domain.FeedbackType
import ru.brirolor.extern.common.shared.presentation.LocalColors

/**
 * Exposed as a JVM field, so other code reads the instance directly; the label keeps the default
 * text color, unlike lambda_2.
 */
@JvmField
val lambda_1 = composableLambdaInstance(
    key = -1122910170,
    tracked = false,
    block = rowContent {
        Text(
            text = stringResource(R.string.feedback_like),
            modifier = Modifier.padding(
                horizontal = 24.dp,
                vertical = 8.dp
            )
        )
    }
)

/**
 * Same padding as lambda_1, but the color comes from LocalColors.current.text, so it follows
 * whatever colors are provided where it is composed.
 */
@JvmField
val lambda_2 = composableLambdaInstance(
    key = 1474628637,
    tracked = false,
    block = rowContent {
        Text(
            text = stringResource(R.string.feedback_dislike),
            modifier = Modifier.padding(
                horizontal = 24.dp,
                vertical = 8.dp
            ),
            color = LocalColors.current.text
        )
    }
)

/**
 * All three FeedbackRateView callbacks are no-ops, so tapping has no effect here.
 */
private val lambda_3 = composableLambdaInstance(
    key = -1022424630,
    tracked = false,
    block = content {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
            content = {
                FeedbackRateView(
                    {},
                    {},
                    {}
                )
            }
        )
    }
)

/**
 * Shows the message view with a long sample text and a FeedbackState whose first flag is false;
 * its callbacks do nothing.
 */
private val lambda_4 = composableLambdaInstance(
    key = -366769601,
    tracked = false,
    block = content {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
            content = {
                FeedbackMessageView(
                    FeedbackState(
                        false,
                        FeedbackType.FeedbackMessage,
                        "FeedbackWritePreviewFeedbackWritePreviewFeedbackWritePreviewFeedbackWritePreview"
                    ),
                    {},
                    {},
                    {}
                )
            }
        )
    }
)

// composableLambdaInstance takes Any, so these give the lambdas their composable types.
private fun rowContent(block: @Composable RowScope.() -> Unit): Any = block

private fun content(block: @Composable () -> Unit): Any = block
