/*
 * Draws a full-width, rounded, clickable card whose contents depend on the kind of MessageState:
 * plain text, text with a leading icon, or an icon, text and a trailing action label. AppMessage
 * resolves the message text once and passes it to AppMessageText. Icons go through AppMessageIcon,
 * and the action label goes through AppMessageAction. Tapping the card calls onMessageClick, while
 * the action label has its own click handler. A null state still draws the empty card at its
 * minimum height.
 */
package ru.brirolor.extern.common.messenger.presentation.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.brirolor.design_compose.KonturColor
import ru.brirolor.design_compose.KonturTypography
import ru.brirolor.extern.common.messenger.presentation.IconColor
import ru.brirolor.extern.common.messenger.presentation.MessageColors
import ru.brirolor.extern.common.messenger.presentation.MessageState

/**
 * Opting in is needed because the Card overload that takes onClick is marked
 * ExperimentalMaterialApi in Compose Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AppMessage(
    state: MessageState?,
    messageColors: MessageColors,
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    messageModifier: Modifier = Modifier,
    onMessageClick: () -> Unit = {},
) {
    // navigationBarsPadding keeps the card above the system navigation bar when it sits at the
    // bottom of the screen.
    Card(
        onClick = onMessageClick,
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding(),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = messageColors.backgroundColor
    ) {
        // The 56 dp minimum keeps the card visible when there is no text or the state is null.
        // animateContentSize animates height changes when the state switches between variants.
        Box(
            modifier = Modifier
                .defaultMinSize(minHeight = 56.dp)
                .animateContentSize()
        ) {
            val message = state?.message
            // The text is resolved before branching so that every variant shares it. Both None and
            // a null state give "", and AppMessageText then draws nothing.
            val text = when (message) {
                MessageState.TextContent.None, null -> ""
                is MessageState.TextContent.Resource -> stringResource(message.idRes)
                is MessageState.TextContent.Text -> message.text
            }

            when (state) {
                is MessageState.Text -> {
                    // In the plain text variant the 16 dp padding sits on the text itself, while
                    // the icon variants pad the whole Row instead.
                    Row {
                        AppMessageText(
                            text = text,
                            messageColors = messageColors,
                            modifier = Modifier.weight(1f).padding(16.dp),
                            messageModifier = messageModifier
                        )
                    }
                }
                is MessageState.TextWithIcon -> {
                    // state.alignment decides how the icon lines up vertically against text that
                    // spans several lines.
                    Row(modifier = Modifier.padding(16.dp), verticalAlignment = state.alignment) {
                        AppMessageIcon(
                            icon = painterResource(id = state.drawableRes),
                            modifier = iconModifier,
                            color = when (state.color) {
                                // A null IconColor maps to a null Color, which makes
                                // AppMessageIcon draw the drawable in its own colours instead of
                                // tinting it.
                                IconColor.White -> Color.White
                                IconColor.Green -> KonturColor.MainSuccessShapeLight
                                IconColor.Red -> KonturColor.MainErrorShapeLight
                                null -> null
                            },
                        )

                        Spacer(modifier = Modifier.width(10.dp))

                        // weight(1f) lets the text take all of the width left after the icon and
                        // the spacer.
                        AppMessageText(
                            text = text,
                            messageColors = messageColors,
                            modifier = Modifier.weight(1f),
                            messageModifier = messageModifier
                        )
                    }
                }
                is MessageState.TextWithIconAndAction -> {
                    // This layout matches TextWithIcon and adds a trailing action. Because the
                    // text has weight(1f), the action keeps its natural width at the end of the
                    // row.
                    Row(modifier = Modifier.padding(16.dp), verticalAlignment = state.alignment) {
                        AppMessageIcon(
                            icon = painterResource(id = state.drawableRes),
                            modifier = iconModifier,
                            color = when (state.color) {
                                IconColor.White -> Color.White
                                IconColor.Green -> KonturColor.MainSuccessShapeLight
                                IconColor.Red -> KonturColor.MainErrorShapeLight
                                null -> null
                            },
                        )

                        Spacer(modifier = Modifier.width(10.dp))

                        AppMessageText(
                            text = text,
                            messageColors = messageColors,
                            modifier = Modifier.weight(1f),
                            messageModifier = messageModifier,
                        )

                        Spacer(modifier = Modifier.width(8.dp))

                        // The action ignores state.alignment and is always centred vertically.
                        // format() is called with no arguments, so "50%%" shows as "50%". A label
                        // such as "%d" throws, and runCatching then falls back to the raw string.
                        AppMessageAction(
                            text = runCatching { state.actionText.format() }.getOrDefault(state.actionText),
                            messageColors = messageColors,
                            modifier = Modifier.align(Alignment.CenterVertically),
                            onClick = state.onClickAction
                        )
                    }
                }
                null -> {}
            }
        }
    }
}

@Composable
private fun AppMessageAction(
    text: String,
    messageColors: MessageColors,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The clickable modifier is applied only to the label, so its onClick is separate from the
    // card's onMessageClick.
    Text(
        text = text,
        modifier = modifier.clickable(onClick = onClick),
        color = messageColors.contentColor,
        style = KonturTypography.buttonMediumS
    )
}

@Composable
private fun AppMessageIcon(
    icon: Painter,
    color: Color?,
    modifier: Modifier = Modifier,
) {
    // Icon tints the painter with the given colour, while Image keeps the drawable's own colours.
    if (color != null) {
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = modifier,
            tint = color
        )
    } else {
        Image(
            painter = icon,
            contentDescription = null,
            modifier = modifier,
        )
    }
}

@Composable
private fun AppMessageText(
    text: String,
    messageColors: MessageColors,
    modifier: Modifier = Modifier,
    messageModifier: Modifier = Modifier,
) {
    // The weighted modifier goes on the Column, so the space is reserved even when the text is
    // skipped.
    Column(modifier = modifier) {
        // Skipping empty text leaves an empty Column instead of a blank Text line.
        if (text.isNotEmpty()) {
            // The same no-argument format with a raw fallback is used here as for the action
            // label. This means a literal "%" in the message must be written as "%%" to show as
            // "%".
            Text(
                text = runCatching { text.format() }.getOrDefault(text),
                modifier = messageModifier,
                color = messageColors.contentColor,
                style = KonturTypography.bodyM,
            )
        }
    }
}
