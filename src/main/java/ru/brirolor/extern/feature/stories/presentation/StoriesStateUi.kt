/*
 * The stories screen state is either Init or Loaded, and Loaded carries a banner template, text,
 * day of month and viewed flag.
 */
package ru.brirolor.extern.feature.stories.presentation

import ru.brirolor.extern.common.shared.presentation.banner.BannerItemUi

sealed class StoriesStateUi {
    object Init : StoriesStateUi()

    data class Loaded(
        val template: BannerItemUi.NewYearBanner.Template,
        val text: String,
        val dayOfMonth: Int,
        val isViewed: Boolean,
    ) : StoriesStateUi()
}
