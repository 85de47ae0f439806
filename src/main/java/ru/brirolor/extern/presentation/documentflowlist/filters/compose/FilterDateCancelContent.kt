/*
 * Draws a single icon button with the close-square drawable. Tapping it runs the onCancelClick
 * callback given at construction; the dateText argument does not change what is drawn.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.compose

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

internal class FilterDateCancelContent(
    private val onCancelClick: () -> Unit
) {
    @Composable
    fun invoke(dateText: String) {
        run {
            // The click goes straight to the stored callback, with no state kept here.
            IconButton(
                onClick = onCancelClick
            ) {
                Icon(
                    painter = painterResource(ru.brirolor.extern.R.drawable.ic_close_square_m),
                    contentDescription = null
                )
            }
        }
    }
}
