/*
 * Draws one date heading in the forms list as full-width, start-aligned text in the theme's H3
 * style and text color, with the larger top padding setting it apart from the items above.
 */
package ru.brirolor.extern.feature.calendar.presentation.formsList.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.extern.common.shared.presentation.LocalColors

@Composable
internal fun DateItem(deadlineDate: String) {

    // The caller supplies the already formatted date; the string is shown as given.
    Text(
        text = deadlineDate,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
        color = LocalColors.current.text,
        textAlign = TextAlign.Start,
        style = LocalTypography.current.H3
    )
}
