/*
 * Renders an error block for paged content: a caption in secondary text color stacked above a
 * tertiary-style button, centered horizontally. The caller supplies both texts and the retry
 * action.
 */
package ru.brirolor.extern.common.shared.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.design_compose.widget.KonturButton
import ru.brirolor.design_compose.widget.KonturButtonStyle
import ru.brirolor.extern.common.shared.presentation.LocalColors

@Composable
fun PaginationError(
    title: String,
    buttonText: String,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Color and style are read from composition locals, so they follow whichever providers
        // wrap this call.
        Text(
            text = title,
            color = LocalColors.current.secondaryText,
            style = LocalTypography.current.bodyS
        )

        // A click only calls onRetryClick; any reload and state handling live with the caller.
        KonturButton(
            onClick = onRetryClick,
            style = KonturButtonStyle.Tertiary
        ) {
            Text(text = buttonText)
        }
    }
}
