/*
 * Defines the closed set of analytics effects that travel on the core effect stream. Each case
 * carries only the identifiers or result type needed for one tracked event, and the singleton
 * objects stand for events with no parameters. DefaultAnalyticsAsyncHandler matches on these cases
 * to pick the event and build its parameters.
 */
package ru.brirolor.extern.store.base

import ru.brirolor.extern.repository.model.CheckDemandResultType
import ru.brirolor.extern.repository.model.DocumentFlowStatus
import ru.brirolor.extern.repository.model.DocumentFlowType
import ru.brirolor.extern.store.CoreEffect

sealed class AnalyticsEffect : CoreEffect {
    data class TrackDocumentFlowNeedDocumentDecryptOnDesktop(
        val documentId: String
    ) : AnalyticsEffect()

    /**
     * Type and status may be null, and the handler then leaves the matching parameter out of the
     * event.
     */
    data class TrackDocumentFlowView(
        val documentFlowId: String,
        val type: DocumentFlowType?,
        val status: DocumentFlowStatus?
    ) : AnalyticsEffect()


    data class TrackCheckDemandInternalError(
        val documentFlowId: String
    ) : AnalyticsEffect()

    /**
     * The handler reads both result cases the same way. This one is reported as the check event
     * and TrackCheckDemandSendResult as the send event.
     */
    data class TrackCheckDemandResult(
        val documentFlowId: String,
        val type: CheckDemandResultType
    ) : AnalyticsEffect()

    data class TrackCheckDemandSendResult(
        val documentFlowId: String,
        val type: CheckDemandResultType
    ) : AnalyticsEffect()

    data class TrackOrganizationNotFound(
        val searchQuery: String
    ) : AnalyticsEffect()

    data class TrackDssBannerNavigateOrder(
        val innKpp: String
    ) : AnalyticsEffect()

    object TrackDssBannerNavigateSc : AnalyticsEffect()

    object TrackPersonOrUnknownCertChoice : AnalyticsEffect()
}
