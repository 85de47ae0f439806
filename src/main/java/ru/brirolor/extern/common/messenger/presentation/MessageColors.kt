/*
 * Pairs a background color with a content color for one message.
 */
package ru.brirolor.extern.common.messenger.presentation

import androidx.compose.ui.graphics.Color

data class MessageColors(
    val backgroundColor: Color,
    val contentColor: Color,
)
