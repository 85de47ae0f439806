/*
 * Hands the banner's inputs unchanged to ViewedNewYearBanner under its parameter names.
 */
package ru.brirolor.extern.presentation.documentflowlist.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ViewedNewYearBannerRecompose(
    backgroundDrawableRes: Int,
    title: String,
    onBannerButtonClick: () -> Unit,
    onCloseButtonClick: () -> Unit,
    modifier: Modifier
) {

    // modifier has no default here, so every caller must supply one; it is passed on as is.
    ViewedNewYearBanner(
        imageRes = backgroundDrawableRes,
        text = title,
        onClick = onBannerButtonClick,
        onCloseClick = onCloseButtonClick,
        modifier = modifier
    )
}
