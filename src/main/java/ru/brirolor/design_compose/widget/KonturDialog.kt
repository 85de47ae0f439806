package ru.brirolor.design_compose.widget

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.brirolor.design_compose.LocalTypography

/**
 * Alert dialog with the kit's title and message styles. Callers pass the arguments either by name
 * or in this order, the confirm button before the dismiss button.
 */
@Composable
fun KonturDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    confirmButton: @Composable () -> Unit,
    dismissButton: @Composable () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = confirmButton,
        modifier = modifier,
        dismissButton = dismissButton,
        title = { Text(text = title, style = LocalTypography.current.H4) },
        text = { Text(text = message, style = LocalTypography.current.bodyM) },
    )
}
