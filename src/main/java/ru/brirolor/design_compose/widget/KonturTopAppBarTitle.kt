/*
 * Shows a top app bar title as one line of text in the theme's subtitleS style, cut off with an
 * ellipsis when it is too long.
 */
package ru.brirolor.design_compose.widget

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import ru.brirolor.design_compose.LocalTypography

/**
 * The caller's modifier is passed straight to Text.
 */
@Composable
fun KonturTopAppBarTitle(
    text: String,
    modifier: Modifier = Modifier,
) = Text(
    text = text,
    modifier = modifier,
    style = LocalTypography.current.subtitleS,
    maxLines = 1,
    overflow = TextOverflow.Ellipsis,
)
