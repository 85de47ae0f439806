/*
 * Models New Year greeting banners as a sealed hierarchy, so a `when` over BannerItemUi or
 * NewYearBanner must handle each variant. Both greeting variants get their pictures from the
 * shared Template enum, which bundles four drawable resources per design. The variants differ only
 * in the extra data they carry: a string resource for a viewed greeting and a day of the month for
 * an unseen one.
 */
package ru.brirolor.extern.common.shared.presentation.banner

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.brirolor.extern.R

sealed class BannerItemUi {

    /**
     * A nested sealed branch, so code can match all New Year variants together without listing
     * each one.
     */
    sealed class NewYearBanner : BannerItemUi() {

        /**
         * A greeting that has already been seen: the template supplies its pictures, and textRes
         * must be a string resource id, as its annotation marks.
         */
        data class ViewedCongratulations(
            val template: Template,
            @StringRes val textRes: Int
        ) : NewYearBanner()

        /**
         * A greeting not yet seen: it carries a day of the month as a plain Int with no range
         * check here, plus the template for its pictures.
         */
        data class UnseenCongratulations(
            val dayOfMonth: Int,
            val template: Template
        ) : NewYearBanner()

        /**
         * The pictures of one greeting design: the list banner, the story background, the date
         * plate and the illustration.
         */
        enum class Template(
            @DrawableRes val backgroundBannerRes: Int,
            @DrawableRes val backgroundStoryRes: Int,
            @DrawableRes val backgroundDateRes: Int,
            @DrawableRes val illustrationRes: Int
        ) {
            /**
             * Entries One to Nine each point at the four drawables with the same numeric suffix;
             * for example, Three uses bg_new_year_banner_3 through ic_new_year_illustration_3. A
             * new design needs all four resources, passed in constructor order: banner, story,
             * date, illustration.
             */
            One(
                R.drawable.bg_new_year_banner_1,
                R.drawable.bg_new_year_story_1,
                R.drawable.bg_new_year_date_1,
                R.drawable.ic_new_year_illustration_1
            ),
            Two(
                R.drawable.bg_new_year_banner_2,
                R.drawable.bg_new_year_story_2,
                R.drawable.bg_new_year_date_2,
                R.drawable.ic_new_year_illustration_2
            ),
            Three(
                R.drawable.bg_new_year_banner_3,
                R.drawable.bg_new_year_story_3,
                R.drawable.bg_new_year_date_3,
                R.drawable.ic_new_year_illustration_3
            ),
            Four(
                R.drawable.bg_new_year_banner_4,
                R.drawable.bg_new_year_story_4,
                R.drawable.bg_new_year_date_4,
                R.drawable.ic_new_year_illustration_4
            ),
            Five(
                R.drawable.bg_new_year_banner_5,
                R.drawable.bg_new_year_story_5,
                R.drawable.bg_new_year_date_5,
                R.drawable.ic_new_year_illustration_5
            ),
            Six(
                R.drawable.bg_new_year_banner_6,
                R.drawable.bg_new_year_story_6,
                R.drawable.bg_new_year_date_6,
                R.drawable.ic_new_year_illustration_6
            ),
            Seven(
                R.drawable.bg_new_year_banner_7,
                R.drawable.bg_new_year_story_7,
                R.drawable.bg_new_year_date_7,
                R.drawable.ic_new_year_illustration_7
            ),
            Eight(
                R.drawable.bg_new_year_banner_8,
                R.drawable.bg_new_year_story_8,
                R.drawable.bg_new_year_date_8,
                R.drawable.ic_new_year_illustration_8
            ),
            Nine(
                R.drawable.bg_new_year_banner_9,
                R.drawable.bg_new_year_story_9,
                R.drawable.bg_new_year_date_9,
                R.drawable.ic_new_year_illustration_9
            )
        }
    }

}
