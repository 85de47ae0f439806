/*
 * Builds a New Year banner slot by passing fixed text, a background drawable and the alternate
 * gift box icon into FullNewYearBanner.
 */
package ru.brirolor.extern.presentation.documentflowlist.compose

import androidx.compose.runtime.Composable
import ru.brirolor.extern.R

/**
 * iconPainter gets the composable lambda itself rather than a painter object, the corner radius
 * goes in as a plain Int of 18, and onClick and onClearClick are empty lambdas.
 */
internal val newYearBanner: @Composable () -> Unit = {
    val iconPainter = celebrationGiftBoxIconAlt
    val title = "Для вас новое пожелание. Скорее открывайте его! "
    val actionTitle = "Открыть"
    val backgroundResId = R.drawable.bg_new_year_banner_2
    FullNewYearBanner(
        title = title,
        actionTitle = actionTitle,
        backgroundImageResId = backgroundResId,
        backgroundCornerRadius = 18,
        onClick = {},
        onClearClick = {},
        iconPainter = iconPainter,
    )
}
