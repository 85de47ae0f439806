package ru.brirolor.extern.common.shared.presentation.banner

import androidx.annotation.StringRes

/**
 * The viewed variant shows a string resource. The unseen one carries a day of month instead.
 */
sealed class BannerItemUi {

    sealed class NewYearBanner : BannerItemUi() {

        data class ViewedCongratulations(
            val template: Int,
            @StringRes val textRes: Int
        ) : NewYearBanner()

        data class UnseenCongratulations(
            val dayOfMonth: Int,
            val template: Int
        ) : NewYearBanner()
    }

}
