/*
 * Draws the banner at a given index of the immutable banner list, picks the composable by the
 * banner's subtype and wires the two shared click callbacks into it.
 */
package ru.brirolor.extern.presentation.documentflowlist.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.extensions.compose.ImmutableList
import ru.brirolor.extern.common.shared.presentation.banner.BannerItemUi

/**
 * Отрисовывает баннер списка по его индексу
 */
internal class BannerItemContent(
    private val items: ImmutableList<BannerItemUi>,
    private val onNewYearBannerClick: () -> Unit,
    private val onNewYearBannerCloseClick: () -> Unit
) {

    @Composable
    fun invoke(
        scope: LazyItemScope,
        idx: Int
    ) {
        // Unseen congratulations get the full banner with title, button, day of month and gift
        // icon. Viewed ones get the compact banner with text taken from the item's resource. Any
        // other subtype draws nothing at that index.
        when (val banner = items[idx]) {
            is BannerItemUi.NewYearBanner.UnseenCongratulations -> {
                // The title and button text come from fixed string resources, while the background
                // image comes from the banner's template in both branches.
                val title = stringResource(R.string.new_year_full_banner_title)
                val button = stringResource(R.string.new_year_full_banner_button)
                val date = banner.dayOfMonth
                val imageRes = banner.template.backgroundBannerRes
                FullNewYearBanner(
                    title = title,
                    buttonText = button,
                    dayOfMonth = date,
                    backgroundDrawableRes = imageRes,
                    onBannerButtonClick = onNewYearBannerClick,
                    onCloseButtonClick = onNewYearBannerCloseClick,
                    buttonIconContent = celebrationGiftBoxIcon
                )
            }
            is BannerItemUi.NewYearBanner.ViewedCongratulations -> {
                val title = stringResource(banner.textRes)
                val imageRes = banner.template.backgroundBannerRes
                ViewedNewYearBanner(
                    imageRes = imageRes,
                    text = title,
                    onClick = onNewYearBannerClick,
                    onCloseClick = onNewYearBannerCloseClick,
                )
            }
            else -> {}
        }
    }

}
