/*
 * Paints a background image cropped to fill the banner and places the banner content on top of it.
 * Size and placement come from the caller's modifier.
 */
package ru.brirolor.extern.presentation.documentflowlist.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * Новогодний баннер с фоновой картинкой и числом дня месяца.
 */
@Composable
internal fun FullNewYearBanner(
    title: String,
    buttonText: String,
    dayOfMonth: Int,
    @DrawableRes backgroundDrawableRes: Int,
    onBannerButtonClick: () -> Unit,
    onCloseButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonIconContent: @Composable () -> Unit,
) {
    // paint draws the image behind the children, and Crop scales it to fill the box while keeping
    // its aspect ratio, cutting off any overflow.
    Box(
        modifier = modifier.paint(
            painter = painterResource(backgroundDrawableRes),
            contentScale = ContentScale.Crop,
        )
    ) {
        // The arguments are positional, so they must follow the callee's parameter order, and
        // swapping title and buttonText would still compile because both are String.
        FullNewYearBannerContent(
            title,
            buttonText,
            buttonIconContent,
            onBannerButtonClick,
            dayOfMonth,
            onCloseButtonClick,
        )
    }
}
