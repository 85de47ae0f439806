/*
 * Shows ForbiddenErrorScreen in the Compose tooling preview with the empty
 * ForbiddenErrorComponent, drawn over a background.
 */
package ru.brirolor.extern.presentation.forbidden.error

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.brirolor.extern.store.forbiddenError.decompose.ForbiddenErrorComponent

@Preview(showBackground = true)
@Composable
fun ForbiddenErrorScreenPreview() {
    ForbiddenErrorScreen(component = ForbiddenErrorComponent.empty)
}
