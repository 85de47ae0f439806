/*
 * Shows content in a Compose Dialog on a rounded surface in the background colour from
 * LocalColors, stacked and centred in a column.
 */
package ru.brirolor.extern.common.shared.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import ru.brirolor.extern.common.shared.presentation.LocalColors

/**
 * A dialog window whose content the caller lays out in a column.
 */
@Composable
fun AppDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // Dialog reports back presses and outside taps through onDismissRequest but does not close
    // itself; the caller must stop showing AppDialog.
    Dialog(onDismissRequest = onDismissRequest) {
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(16.dp),
            color = LocalColors.current.background
        ) {
            // Only top padding is set, so content supplies its own side and bottom spacing.
            Column(
                modifier = Modifier.padding(top = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = content
            )
        }
    }
}
