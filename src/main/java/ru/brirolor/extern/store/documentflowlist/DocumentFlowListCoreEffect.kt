/*
 * Lists the core effects the document flow list store can emit as a sealed hierarchy. The banner
 * effects are grouped under a nested sealed branch so they can be matched together.
 */
package ru.brirolor.extern.store.documentflowlist

import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime

import ru.brirolor.extern.common.shared.store.CoreEffect

sealed class DocumentFlowListCoreEffect : CoreEffect {

    /**
     * This is a plain object rather than a data object, so it keeps the default identity-based
     * toString.
     */
    object UserRoleLoad : DocumentFlowListCoreEffect()

    data class FirstDocumentFlowLoad(
        val filterState: FilterState
    ) : DocumentFlowListCoreEffect()

    data class UrlDocumentFlowLoad(
        val url: String
    ) : DocumentFlowListCoreEffect()

    object DssCertificateBannerCheck : DocumentFlowListCoreEffect()

    object CheckNeedShowFeedback : DocumentFlowListCoreEffect()

    sealed class Banner : DocumentFlowListCoreEffect() {

        data class BannerLoad(
            val currentDate: OffsetDateTime
        ) : Banner() {
            override fun toString() = "BannerLoad(currentDate=$currentDate)"
        }

        data class CloseNewYearBanner(
            val date: LocalDate
        ) : Banner()

        /**
         * Unlike CloseNewYearBanner, it takes no date.
         */
        object CloseAllNewYearBanners : Banner()

    }

}
