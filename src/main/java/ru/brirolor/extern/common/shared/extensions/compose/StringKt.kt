/*
 * Composable helpers that run the given content, with the string as its receiver, only when the
 * plain or annotated string has text.
 */
package ru.brirolor.extern.common.shared.extensions.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

@Composable
fun String.IfNotEmpty(content: @Composable String.() -> Unit) {
    if (isNotEmpty()) {
        content(this)
    }
}

@Composable
fun AnnotatedString.IfNotEmpty(content: @Composable AnnotatedString.() -> Unit) {
    if (text.isNotEmpty()) {
        content(this)
    }
}
