/*
 * Composable lambda that draws the search icon with no size modifier and no content description.
 */
package ru.brirolor.extern.feature.filters.organization.presentation.compose

import androidx.compose.runtime.Composable
import ru.brirolor.extern.common.shared.presentation.composeView.ExternIcon
import ru.brirolor.extern.R

internal val SearchIcon = @Composable {
  ExternIcon(
    iconRes = R.drawable.ic_search,
    contentDescription = null,
  )
}
