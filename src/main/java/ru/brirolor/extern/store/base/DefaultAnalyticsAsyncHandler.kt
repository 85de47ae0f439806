/*
 * Listens to the core store's effect stream and turns each AnalyticsEffect into an analytics event
 * with a parameter map, ignoring any other effect. The caller starts the subscription through
 * observeStoreEffects and owns the returned Disposable, which it must dispose to stop tracking.
 * Each branch maps one effect case to one event, and check demand results split into positive and
 * negative events by result type.
 */
package ru.brirolor.extern.store.base

import io.reactivex.disposables.Disposable

import ru.brirolor.extern.analytics.Analytics
import ru.brirolor.extern.analytics.AnalyticsEvent
import ru.brirolor.extern.repository.model.CheckDemandResultType
import ru.brirolor.extern.store.CoreStore

import timber.log.Timber

class DefaultAnalyticsAsyncHandler(
    private val coreStore: CoreStore,
    private val analytics: Analytics
) : AnalyticsAsyncHandler {

    /**
     * Each call creates a new subscription. A stream error is only logged, and by RxJava rules it
     * ends that subscription, so later effects are not tracked until this is called again.
     */
    override fun observeStoreEffects(): Disposable {
        return coreStore
            .observeCoreEffect()
            .subscribe({ effect ->
                if (effect is AnalyticsEffect) {
                    when (effect) {
                        is AnalyticsEffect.TrackDocumentFlowView -> {
                            // Destructuring follows the data class constructor order of
                            // documentFlowId, type and status. Reordering those properties would
                            // silently swap the values sent.
                            val (dcId, type, status) = effect

                            val event = AnalyticsEvent.DocumentFlowView
                            // The map is mutable because dcId is always present and the optional
                            // keys are added to it afterwards.
                            val params = mutableMapOf(
                                "dcId" to dcId
                            ).apply {
                                // For example, a view whose type is set but whose status is null
                                // produces only the dcId and type keys.
                                type?.let { put("type", type.key) }
                                status?.let { put("status", status.key) }
                            }
                            analytics.trackEventInternal(event, params)
                        }
                        is AnalyticsEffect.TrackDocumentFlowNeedDocumentDecryptOnDesktop -> {
                            val (documentId) = effect

                            val event = AnalyticsEvent.DocumentFlowNeedDocumentDecryptOnDesktop
                            val params = mapOf("documentId" to documentId)
                            analytics.trackEventInternal(event, params)
                        }
                        is AnalyticsEffect.TrackCheckDemandInternalError -> {
                            val (dcId) = effect

                            val event = AnalyticsEvent.CheckDemandInternalError
                            val params = mapOf("dcId" to dcId)
                            analytics.trackEventInternal(event, params)
                        }
                        is AnalyticsEffect.TrackCheckDemandResult -> {
                            val (dcId, type) = effect

                            // Acceptance is the only positive outcome. For example, a result other
                            // than Acceptance for flow X sends the negative event with dcId X and
                            // that type's errorCode as error_code.
                            if (type == CheckDemandResultType.Acceptance) {
                                val event = AnalyticsEvent.CheckDemandAcceptanceResultPositive
                                val params = mapOf("dcId" to dcId)
                                analytics.trackEventInternal(event, params)
                            } else {
                                val event = AnalyticsEvent.CheckDemandAcceptanceResultNegative
                                val params = mapOf(
                                    "dcId" to dcId,
                                    "error_code" to type.errorCode
                                )
                                analytics.trackEventInternal(event, params)
                            }
                        }
                        is AnalyticsEffect.TrackCheckDemandSendResult -> {
                            val (dcId, type) = effect

                            // This uses the same Acceptance split as the check result, but it
                            // reports under the separate send events so the two stages stay
                            // distinct.
                            if (type == CheckDemandResultType.Acceptance) {
                                val event = AnalyticsEvent.CheckDemandSendAcceptanceResultPositive
                                val params = mapOf("dcId" to dcId)
                                analytics.trackEventInternal(event, params)
                            } else {
                                val event = AnalyticsEvent.CheckDemandSendAcceptanceResultNegative
                                val params = mapOf(
                                    "dcId" to dcId,
                                    "error_code" to type.errorCode
                                )
                                analytics.trackEventInternal(event, params)
                            }
                        }

                        is AnalyticsEffect.TrackOrganizationNotFound -> {
                            // The dotted parameter key is passed exactly as written, so any report
                            // that reads it must match it character for character.
                            analytics.trackEventInternal(
                                AnalyticsEvent.OrganizationNotFound,
                                mapOf(
                                    "searchOrganizationsRequest.searchQuery" to effect.searchQuery
                                )
                            )
                        }
                        is AnalyticsEffect.TrackDssBannerNavigateSc -> {
                            // Events without parameters pass an empty map instead of null.
                            analytics.trackEventInternal(
                                AnalyticsEvent.DssBannerContactSc,
                                emptyMap()
                            )

                        }
                        is AnalyticsEffect.TrackDssBannerNavigateOrder -> {
                            // The identifier is sent under the hyphenated key inn-kpp, unlike the
                            // camel-case keys used by the other branches.
                            analytics.trackEventInternal(
                                AnalyticsEvent.DssBannerNavigateOrder,
                                mapOf(
                                    "inn-kpp" to effect.innKpp
                                )
                            )

                        }
                        // This case is matched by equality instead of is, which works because the
                        // case is a singleton object.
                        AnalyticsEffect.TrackPersonOrUnknownCertChoice -> {
                            analytics.trackEventInternal(
                                AnalyticsEvent.PersonOrUnknownCertChoice,
                                emptyMap()
                            )
                        }
                    }
                }
            }, { error ->
                Timber.e(error)
            })
    }

}
