/*
 * Composable lambda that draws the clear-search icon at a fixed 20 dp. The null content
 * description leaves it without an accessibility label.
 */
package ru.brirolor.extern.feature.filters.organization.presentation.compose

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.brirolor.extern.common.shared.presentation.composeView.ExternIcon
import ru.brirolor.extern.R

internal val ClearSearchIcon = @Composable {
  ExternIcon(
    iconRes = R.drawable.ic_clear_search,
    contentDescription = null,
    modifier = Modifier.size(20.dp)
  )
}
