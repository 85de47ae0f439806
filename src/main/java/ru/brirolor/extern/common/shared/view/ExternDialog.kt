/*
 * Shows a KonturDialog and tags its modifier with title and subtitle semantics, so the same
 * strings appear both on screen and in the semantics tree.
 */
package ru.brirolor.extern.common.shared.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.brirolor.design_compose.widget.KonturDialog
import ru.brirolor.extern.common.shared.presentation.semantics.dialogSubtitleSemantic
import ru.brirolor.extern.common.shared.presentation.semantics.dialogTitleSemantic

@Composable
fun ExternDialog(
    title: String,
    subtitle: String,
    onDismiss: () -> Unit,
    positiveButton: @Composable () -> Unit,
    negativeButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The arguments are passed by position, so their order must match KonturDialog's parameters:
    // dismiss callback, modifier, title, subtitle, positive button, negative button.
    KonturDialog(
        onDismiss,
        modifier
            .dialogTitleSemantic(title)
            .dialogSubtitleSemantic(subtitle),
        title,
        subtitle,
        positiveButton,
        negativeButton
    )
}
