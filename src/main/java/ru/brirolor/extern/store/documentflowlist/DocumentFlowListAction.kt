/*
 * Defines the actions the document flow list store accepts as a sealed hierarchy, so a when over
 * them can be exhaustive. The banner actions sit under their own nested sealed branch, so code can
 * match all of them as one group.
 */
package ru.brirolor.extern.store.documentflowlist

import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime

import ru.brirolor.extern.common.shared.store.Action
import ru.brirolor.extern.entity.banner.BannerItem

sealed class DocumentFlowListAction : Action {

    sealed class BannerAction : DocumentFlowListAction() {

        /**
         * Carries a full date-time with offset, unlike the New Year actions below, which carry
         * only a calendar date.
         */
        data class LoadBanners(val currentDate: OffsetDateTime) : BannerAction() {
            override fun toString() = "LoadBanners(currentDate=$currentDate)"
        }

        data class SetNotClosedBanners(val banners: List<BannerItem>) : BannerAction()

        data class ClickNewYearBanners(val todayDate: LocalDate) : BannerAction()

        data class AcceptTodayCloseNewYearBannersDialog(val todayDate: LocalDate) : BannerAction()

        data class AcceptCloseAllNewYearBannersDialog(val todayDate: LocalDate) : BannerAction()

        /**
         * Each data object here has no payload, so it is a single instance with generated equals
         * and toString.
         */
        data object DismissCloseNewYearBannersDialog : BannerAction()

        data object CloseNewYearBanners : BannerAction()

        data object OnBannerNextSlide : BannerAction()

        data object UpdateNewYearBannerWasViewed : BannerAction()
    }
}
