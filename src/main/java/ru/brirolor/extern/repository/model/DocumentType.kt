/*
 * Classifies individual documents by URN key, records whether each one is clickable, and marks
 * some as attachments. A key string resolves to its entry through enumMap, and isClickableDocument
 * and isAttachment are then read from that entry. The two flags are independent:
 * isClickableDocument is fixed per entry in the constructor, while isAttachment is computed from a
 * fixed set of entries.
 */
package ru.brirolor.extern.repository.model

/**
 * Every Fns534 and Stat entry passes true for isClickableDocument. Every Fss entry passes false
 * except FssOvedConfirmationRequest.
 */
enum class DocumentType(val key: String, val isClickableDocument: Boolean) {
    /**
     * Every demand entry is clickable, and none counts as an attachment, including
     * Fns534DemandAttachment.
     */
    Fns534Demand("urn:document:fns534-demand", true),
    Fns534DemandReceipt("urn:document:fns534-demand-receipt", true),
    Fns534DemandAttachment("urn:document:fns534-demand-attachment", true),

    Fns534DemandDescription("urn:document:fns534-demand-description", true),

    Fns534DemandAcceptanceResultPositive("urn:document:fns534-demand-acceptance-result-positive", true),
    Fns534DemandAcceptanceResultNegative("urn:document:fns534-demand-acceptance-result-negative", true),

    Fns534Letter("urn:document:fns534-letter", true),
    Fns534CuLetter("urn:document:fns534-cu-letter", true),

    Fns534LetterAttachment("urn:document:fns534-letter-attachment", true),
    Fns534CuLetterAttachment("urn:document:fns534-cu-letter-attachment", true),

    /**
     * In this group only ReportAttachment and ReportWarrant are accepted by isAttachment.
     */
    Fns534Report("urn:document:fns534-report", true),
    Fns534ReportWarrant("urn:document:fns534-report-warrant", true),
    Fns534ReportAttachment("urn:document:fns534-report-attachment", true),
    Fns534ReportDateConfirmation("urn:document:fns534-report-date-confirmation", true),
    Fns534ReportReceipt("urn:document:fns534-report-receipt", true),
    Fns534ReportAcceptanceResultPositive("urn:document:fns534-report-acceptance-result-positive", true),
    Fns534ReportAcceptanceResultNegative("urn:document:fns534-report-acceptance-result-negative", true),
    Fns534ReportProcessingResultOk("urn:document:fns534-report-processing-result-ok", true),
    Fns534ReportProcessingResultPrecise("urn:document:fns534-report-processing-result-precise", true),

    /**
     * These keys sit under the report acceptance-result path, although the entry names omit
     * AcceptanceResult.
     */
    Fns534Report2ndflProtocol("urn:document:fns534-report-acceptance-result-2ndfl-protocol", true),
    Fns534Report2ndflRegistry("urn:document:fns534-report-acceptance-result-2ndfl-registry", true),

    /**
     * Of the submission entries, only SubmissionAttachment and SubmissionWarrant count as
     * attachments.
     */
    Fns534SubmissionMessage("urn:document:fns534-submission-message", true),
    Fns534SubmissionAttachment("urn:document:fns534-submission-attachment", true),
    Fns534SubmissionWarrant("urn:document:fns534-submission-warrant", true),
    Fns534SubmissionDateConfirmation("urn:document:fns534-submission-date-confirmation", true),
    Fns534SubmissionReceipt("urn:document:fns534-submission-receipt", true),
    Fns534SubmissionResultPositive("urn:document:fns534-submission-acceptance-result-positive", true),
    Fns534SubmissionResultNegative("urn:document:fns534-submission-acceptance-result-negative", true),

    /**
     * Only ApplicationWarrant counts as an attachment in this group.
     */
    Fns534Application("urn:document:fns534-application", true),
    Fns534ApplicationWarrant("urn:document:fns534-application-warrant", true),
    Fns534ApplicationDateConfirmation("urn:document:fns534-application-date-confirmation", true),
    Fns534ApplicationReceipt("urn:document:fns534-application-receipt", true),
    Fns534ApplicationAcceptanceResultPositive("urn:document:fns534-application-acceptance-result-positive", true),
    Fns534ApplicationAcceptanceResultNegative("urn:document:fns534-application-acceptance-result-negative", true),
    Fns534ApplicationProcessingResultPositive("urn:document:fns534-application-processing-result-positive", true),
    Fns534ApplicationProcessingResultNegative("urn:document:fns534-application-processing-result-negative", true),

    /**
     * Only IonWarrant counts as an attachment here.
     */
    Fns534IonRequest("urn:document:fns534-ion-request", true),
    Fns534IonWarrant("urn:document:fns534-ion-warrant", true),
    Fns534IonDateConfirmation("urn:document:fns534-ion-date-confirmation", true),
    Fns534IonReceipt("urn:document:fns534-ion-receipt", true),
    Fns534IonAcceptanceResultPositive("urn:document:fns534-ion-acceptance-result-positive", true),
    Fns534IonAcceptanceResultNegative("urn:document:fns534-ion-acceptance-result-negative", true),
    Fns534IonResponce("urn:document:fns534-ion-response", true),

    /**
     * StatReportAttachment is the only Stat entry that isAttachment accepts; the Stat letter
     * attachments are not accepted.
     */
    StatReport("urn:document:stat-report", true),
    StatReportAttachment("urn:document:stat-report-attachment", true),
    StatReportDateConfirmation("urn:document:stat-report-date-confirmation", true),
    StatReportReceipt("urn:document:stat-report-receipt", true),
    StatReportProtocolV2Positive("urn:document:stat-report-protocol-v2-positive", true),
    StatReportProtocolV2Negative("urn:document:stat-report-protocol-v2-negative", true),
    StatReportProtocolV2Precise("urn:document:stat-report-protocol-v2-precise", true),
    StatReportProtocolV2Reject("urn:document:stat-report-protocol-v2-reject", true),

    StatLetter("urn:document:stat-letter", true),
    StatCuLetter("urn:document:stat-cu-letter", true),
    StatLetterAttachment("urn:document:stat-letter-attachment", true),
    StatCuLetterAttachment("urn:document:stat-cu-letter-attachment", true),

    /**
     * In the PFR report group only PfrReportAttachment and PfrReportAcknowledgementV2 are not
     * clickable.
     */
    PfrReport("urn:document:pfr-report", true),
    PfrReportDescription("urn:document:pfr-report-description", true),
    PfrReportAttachment("urn:document:pfr-report-attachment", false),
    PfrReportAcknowledgement("urn:document:pfr-report-acknowledgement", true),
    PfrReportProtocol("urn:document:pfr-report-protocol", true),
    PfrReportProtocolAppendix("urn:document:pfr-report-protocol-appendix", true),
    PfrReportErrorDescription("urn:document:pfr-report-error-description", true),
    /**
     * The key repeats report-report in its path, so a lookup needs that exact string.
     */
    PfrReportV2("urn:document:pfr-report-report-v2", true),
    PfrReportAcknowledgementV2("urn:document:pfr-report-acknowledgement-v2", false),
    PfrReportDeclineNotice("urn:document:pfr-report-decline-notice", true),
    PfrReportProtocolCheck("urn:document:pfr-report-protocol-check", true),
    PfrReportProtocolRefinementNotice("urn:document:pfr-report-protocol-refinement-notice", true),
    PfrReportProtocolRefinementNoticeReceipt("urn:document:pfr-report-protocol-refinement-notice-receipt", true),

    /**
     * Every PFR IOS entry is not clickable.
     */
    PfrIosRequest("urn:document:pfr-ios-request", false),
    PfrIosRequestAcknowledgement("urn:document:pfr-ios-request-acknowledgement", false),
    PfrIosResponse("urn:document:pfr-ios-response", false),
    PfrIosResponseAttachment("urn:document:pfr-ios-response-attachment", false),
    PfrIosErrorDescription("urn:document:pfr-ios-error-description", false),

    /**
     * Of the ancillary entries, only PfrAncillaryDocument is clickable.
     */
    PfrAncillaryDocument("urn:document:pfr-ancillary-document", true),
    PfrAncillaryAttachment("urn:document:pfr-ancillary-attachment", false),
    PfrAncillaryDeliveryNotice("urn:document:pfr-ancillary-delivery-notice", false),
    PfrAncillaryRejectionNotice("urn:document:pfr-ancillary-rejection-notice", false),
    PfrAncillaryReceptionResultPositive("urn:document:pfr-ancillary-reception-result-positive", false),
    PfrAncillaryReceptionResultNegative("urn:document:pfr-ancillary-reception-result-negative", false),

    /**
     * All five FSS report entries are not clickable.
     */
    FssReport("urn:document:fss-report", false),
    FssReportDateConfirmation("urn:document:fss-report-date-confirmation", false),
    FssReportError("urn:document:fss-report-error", false),
    FssReportErrorReceipt("urn:document:fss-report-error-receipt", false),
    FssReportReceipt("urn:document:fss-report-receipt", false),

    /**
     * Unlike the other Fss entries, this key has no fss segment and begins
     * urn:document:oved-confirmation.
     */
    FssOvedConfirmationRequest("urn:document:oved-confirmation-request", true);

    /**
     * True for exactly twelve entries. Entries whose names contain Attachment are not all
     * included: the demand, letter and Stat letter attachments return false. Likewise
     * Fns534DemandDescription returns false while PfrReportDescription returns true. The flag does
     * not depend on clickability. For example, Fns534ReportAttachment is both clickable and an
     * attachment, while PfrReportAttachment is an attachment but not clickable.
     */
    val isAttachment: Boolean
        get() = this == Fns534ReportAttachment
                || this == Fns534SubmissionAttachment
                || this == StatReportAttachment
                || this == Fns534ReportWarrant
                || this == Fns534SubmissionWarrant
                || this == Fns534ApplicationWarrant
                || this == Fns534IonWarrant
                || this == PfrReportProtocolAppendix
                || this == PfrReportAttachment
                || this == PfrReportDescription
                || this == PfrIosResponseAttachment
                || this == PfrAncillaryAttachment

    companion object {
        /**
         * Every key is distinct, so toMap keeps one entry per key. get on a key this enum doesn't
         * list returns null, which callers must handle.
         */
        val enumMap: Map<String, DocumentType> = values().map { it.key to it }.toMap()
    }
}
