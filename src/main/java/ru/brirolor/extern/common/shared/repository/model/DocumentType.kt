/*
 * Ties each document kind to a fixed URN key and to what a tap on it does, and turns keys back
 * into constants. enumMap is built once from values() and keyed by each key, so a string lookup
 * gives the constant, or null for an unlisted key. isAttachment then classifies a resolved
 * constant by an explicit list that depends on neither its click type nor its name. Adding a
 * constant here is enough to make its key resolvable through enumMap, but it counts as an
 * attachment only if it is also added to that list.
 */
package ru.brirolor.extern.common.shared.repository.model

/**
 * key is the exact string enumMap matches, and clickType is set per constant rather than derived
 * from the key, so closely related kinds can act differently on tap: PfrReportAcknowledgement is
 * File while PfrReportAcknowledgementV2 is NotClickable.
 */
enum class DocumentType(val key: String, val clickType: ClickType) {
    /**
     * In this table File is the most common click type.
     */
    Fns534Demand("urn:document:fns534-demand", ClickType.File),
    Fns534DemandReceipt("urn:document:fns534-demand-receipt", ClickType.File),
    /**
     * Fns534DemandAttachment is not in the isAttachment list, so it returns false there even
     * though its key says attachment.
     */
    Fns534DemandAttachment("urn:document:fns534-demand-attachment", ClickType.File),
    Fns534DemandDescription("urn:document:fns534-demand-description", ClickType.File),
    Fns534DemandAcceptanceResultPositive("urn:document:fns534-demand-acceptance-result-positive", ClickType.File),
    Fns534DemandAcceptanceResultNegative("urn:document:fns534-demand-acceptance-result-negative", ClickType.File),
    Fns534Letter("urn:document:fns534-letter", ClickType.File),
    Fns534CuLetter("urn:document:fns534-cu-letter", ClickType.File),
    /**
     * Neither this nor Fns534CuLetterAttachment is listed in isAttachment, so both return false;
     * the Stat and Pfr letter attachments below are unlisted as well.
     */
    Fns534LetterAttachment("urn:document:fns534-letter-attachment", ClickType.File),
    Fns534CuLetterAttachment("urn:document:fns534-cu-letter-attachment", ClickType.File),
    Fns534Report("urn:document:fns534-report", ClickType.File),
    /**
     * Warrants count as attachments: isAttachment returns true for this one and for the
     * Submission, Application and Ion warrants, though none of them has attachment in its name.
     */
    Fns534ReportWarrant("urn:document:fns534-report-warrant", ClickType.File),
    Fns534ReportAttachment("urn:document:fns534-report-attachment", ClickType.File),
    Fns534ReportDateConfirmation("urn:document:fns534-report-date-confirmation", ClickType.File),
    Fns534ReportReceipt("urn:document:fns534-report-receipt", ClickType.File),
    Fns534ReportAcceptanceResultPositive("urn:document:fns534-report-acceptance-result-positive", ClickType.File),
    Fns534ReportAcceptanceResultNegative("urn:document:fns534-report-acceptance-result-negative", ClickType.File),
    Fns534ReportProcessingResultOk("urn:document:fns534-report-processing-result-ok", ClickType.File),
    Fns534ReportProcessingResultPrecise("urn:document:fns534-report-processing-result-precise", ClickType.File),
    /**
     * The constant name drops the acceptance-result segment that its key contains;
     * Fns534Report2ndflRegistry on the next line follows the same pattern.
     */
    Fns534Report2ndflProtocol("urn:document:fns534-report-acceptance-result-2ndfl-protocol", ClickType.File),
    Fns534Report2ndflRegistry("urn:document:fns534-report-acceptance-result-2ndfl-registry", ClickType.File),
    Fns534SubmissionMessage("urn:document:fns534-submission-message", ClickType.File),
    Fns534SubmissionAttachment("urn:document:fns534-submission-attachment", ClickType.File),
    Fns534SubmissionWarrant("urn:document:fns534-submission-warrant", ClickType.File),
    Fns534SubmissionDateConfirmation("urn:document:fns534-submission-date-confirmation", ClickType.File),
    Fns534SubmissionReceipt("urn:document:fns534-submission-receipt", ClickType.File),
    /**
     * The key carries submission-acceptance-result while the name says SubmissionResult; the
     * negative entry below pairs name and key the same way.
     */
    Fns534SubmissionResultPositive("urn:document:fns534-submission-acceptance-result-positive", ClickType.File),
    Fns534SubmissionResultNegative("urn:document:fns534-submission-acceptance-result-negative", ClickType.File),
    Fns534Application("urn:document:fns534-application", ClickType.File),
    Fns534ApplicationWarrant("urn:document:fns534-application-warrant", ClickType.File),
    Fns534ApplicationDateConfirmation("urn:document:fns534-application-date-confirmation", ClickType.File),
    Fns534ApplicationReceipt("urn:document:fns534-application-receipt", ClickType.File),
    Fns534ApplicationAcceptanceResultPositive("urn:document:fns534-application-acceptance-result-positive", ClickType.File),
    Fns534ApplicationAcceptanceResultNegative("urn:document:fns534-application-acceptance-result-negative", ClickType.File),
    Fns534ApplicationProcessingResultPositive("urn:document:fns534-application-processing-result-positive", ClickType.File),
    Fns534ApplicationProcessingResultNegative("urn:document:fns534-application-processing-result-negative", ClickType.File),
    Fns534IonRequest("urn:document:fns534-ion-request", ClickType.File),
    Fns534IonWarrant("urn:document:fns534-ion-warrant", ClickType.File),
    Fns534IonDateConfirmation("urn:document:fns534-ion-date-confirmation", ClickType.File),
    Fns534IonReceipt("urn:document:fns534-ion-receipt", ClickType.File),
    Fns534IonAcceptanceResultPositive("urn:document:fns534-ion-acceptance-result-positive", ClickType.File),
    Fns534IonAcceptanceResultNegative("urn:document:fns534-ion-acceptance-result-negative", ClickType.File),
    /**
     * enumMap matches the key ending in ion-response; the constant's own spelling plays no part in
     * that lookup.
     */
    Fns534IonResponce("urn:document:fns534-ion-response", ClickType.File),
    StatReport("urn:document:stat-report", ClickType.File),
    StatReportAttachment("urn:document:stat-report-attachment", ClickType.File),
    StatReportDateConfirmation("urn:document:stat-report-date-confirmation", ClickType.File),
    StatReportReceipt("urn:document:stat-report-receipt", ClickType.File),
    /**
     * These four protocol outcomes are separate keys that share one click type; the enum records
     * no link between them.
     */
    StatReportProtocolV2Positive("urn:document:stat-report-protocol-v2-positive", ClickType.File),
    StatReportProtocolV2Negative("urn:document:stat-report-protocol-v2-negative", ClickType.File),
    StatReportProtocolV2Precise("urn:document:stat-report-protocol-v2-precise", ClickType.File),
    StatReportProtocolV2Reject("urn:document:stat-report-protocol-v2-reject", ClickType.File),
    StatLetter("urn:document:stat-letter", ClickType.File),
    StatCuLetter("urn:document:stat-cu-letter", ClickType.File),
    StatLetterAttachment("urn:document:stat-letter-attachment", ClickType.File),
    StatCuLetterAttachment("urn:document:stat-cu-letter-attachment", ClickType.File),
    /**
     * The Pfr letters and their attachments are File, and none of them is counted by isAttachment.
     */
    PfrLetter("urn:document:pfr-letter", ClickType.File),
    PfrCuLetter("urn:document:pfr-cu-letter", ClickType.File),
    PfrLetterAttachment("urn:document:pfr-letter-attachment", ClickType.File),
    PfrCuLetterAttachment("urn:document:pfr-cu-letter-attachment", ClickType.File),
    PfrReport("urn:document:pfr-report", ClickType.File),
    /**
     * isAttachment returns true for this description even though its key does not mention
     * attachment.
     */
    PfrReportDescription("urn:document:pfr-report-description", ClickType.File),
    /**
     * First NotClickable entry. PfrReportAttachment is both non-clickable and an attachment
     * according to isAttachment, which shows that the two properties are set independently.
     */
    PfrReportAttachment("urn:document:pfr-report-attachment", ClickType.NotClickable),
    PfrReportAcknowledgement("urn:document:pfr-report-acknowledgement", ClickType.File),
    PfrReportProtocol("urn:document:pfr-report-protocol", ClickType.File),
    /**
     * Counted as an attachment by isAttachment while still opening as a file on tap.
     */
    PfrReportProtocolAppendix("urn:document:pfr-report-protocol-appendix", ClickType.File),
    /**
     * One of only four Text entries, together with PfrIosErrorDescription, FssReportError and
     * FssOvedConfirmationProcessingResult; every other constant is File or NotClickable.
     */
    PfrReportErrorDescription("urn:document:pfr-report-error-description", ClickType.Text),
    /**
     * The key is pfr-report-report-v2, with report twice, so it does not follow the pattern of the
     * other Pfr report keys.
     */
    PfrReportV2("urn:document:pfr-report-report-v2", ClickType.File),
    PfrReportAcknowledgementV2("urn:document:pfr-report-acknowledgement-v2", ClickType.NotClickable),
    PfrReportDeclineNotice("urn:document:pfr-report-decline-notice", ClickType.File),
    PfrReportProtocolCheck("urn:document:pfr-report-protocol-check", ClickType.File),
    PfrReportProtocolRefinementNotice("urn:document:pfr-report-protocol-refinement-notice", ClickType.File),
    PfrReportProtocolRefinementNoticeReceipt("urn:document:pfr-report-protocol-refinement-notice-receipt", ClickType.File),
    /**
     * PfrIosRequest through PfrIosResponseAttachment are all NotClickable; of these four, only the
     * response attachment is counted by isAttachment.
     */
    PfrIosRequest("urn:document:pfr-ios-request", ClickType.NotClickable),
    PfrIosRequestAcknowledgement("urn:document:pfr-ios-request-acknowledgement", ClickType.NotClickable),
    PfrIosResponse("urn:document:pfr-ios-response", ClickType.NotClickable),
    PfrIosResponseAttachment("urn:document:pfr-ios-response-attachment", ClickType.NotClickable),
    PfrIosErrorDescription("urn:document:pfr-ios-error-description", ClickType.Text),
    PfrAncillaryDocument("urn:document:pfr-ancillary-document", ClickType.File),
    /**
     * Unlike PfrAncillaryDocument above, which is File, this entry and the ancillary notices and
     * results after it are NotClickable; only this one is an attachment.
     */
    PfrAncillaryAttachment("urn:document:pfr-ancillary-attachment", ClickType.NotClickable),
    PfrAncillaryDeliveryNotice("urn:document:pfr-ancillary-delivery-notice", ClickType.NotClickable),
    PfrAncillaryRejectionNotice("urn:document:pfr-ancillary-rejection-notice", ClickType.NotClickable),
    PfrAncillaryReceptionResultPositive("urn:document:pfr-ancillary-reception-result-positive", ClickType.NotClickable),
    PfrAncillaryReceptionResultNegative("urn:document:pfr-ancillary-reception-result-negative", ClickType.NotClickable),
    /**
     * Every Fss report entry is NotClickable except FssReportError, which is Text.
     */
    FssReport("urn:document:fss-report", ClickType.NotClickable),
    FssReportDateConfirmation("urn:document:fss-report-date-confirmation", ClickType.NotClickable),
    FssReportError("urn:document:fss-report-error", ClickType.Text),
    FssReportErrorReceipt("urn:document:fss-report-error-receipt", ClickType.NotClickable),
    FssReportReceipt("urn:document:fss-report-receipt", ClickType.NotClickable),
    /**
     * The key starts with oved-confirmation and has no fss prefix, so it lines up with the
     * OvedConfirmation flow key; the request opens as a file and its processing result shows as
     * text.
     */
    FssOvedConfirmationRequest("urn:document:oved-confirmation-request", ClickType.File),
    FssOvedConfirmationProcessingResult("urn:document:oved-confirmation-processing-result", ClickType.Text),
    /**
     * From here through FssSedoProactivePaymentsDemandExchangeError every entry is NotClickable,
     * and none of them is counted by isAttachment.
     */
    FssSedoPvsoNotificationRequestMessage("urn:document:fss-sedo-pvso-notification-request-message", ClickType.NotClickable),
    FssSedoPvsoNotificationReceiptNotificationMessage("urn:document:fss-sedo-pvso-notification-receipt-notification-message", ClickType.NotClickable),
    FssSedoPvsoNotificationNotificationMessage("urn:document:fss-sedo-pvso-notification-notification-message", ClickType.NotClickable),
    FssSedoPvsoNotificationErrorMessage("urn:document:fss-sedo-pvso-notification-error-message", ClickType.NotClickable),
    FssSedoPvsoNotificationExchangeError("urn:document:fss-sedo-pvso-notification-exchange-error", ClickType.NotClickable),
    FssSedoSickReportChangeNotificationRequestMessage("urn:document:fss-sedo-sick-report-change-notification-request-message", ClickType.NotClickable),
    FssSedoSickReportChangeNotificationNotificationMessage("urn:document:fss-sedo-sick-report-change-notification-notification-message", ClickType.NotClickable),
    FssSedoSickReportChangeNotificationErrorMessage("urn:document:fss-sedo-sick-report-change-notification-error-message", ClickType.NotClickable),
    FssSedoSickReportChangeNotificationExchangeError("urn:document:fss-sedo-sick-report-change-notification-exchange-error", ClickType.NotClickable),
    FssSedoInsuredPersonMismatchRequestMessage("urn:document:fss-sedo-insured-person-mismatch-request-message", ClickType.NotClickable),
    FssSedoInsuredPersonMismatchMismatchMessage("urn:document:fss-sedo-insured-person-mismatch-mismatch-message", ClickType.NotClickable),
    FssSedoInsuredPersonMismatchErrorMessage("urn:document:fss-sedo-insured-person-mismatch-error-message", ClickType.NotClickable),
    FssSedoInsuredPersonMismatchExchangeError("urn:document:fss-sedo-insured-person-mismatch-exchange-error", ClickType.NotClickable),
    FssSedoProactivePaymentsBenefitRequestMessage("urn:document:fss-sedo-proactive-payments-benefit-request-message", ClickType.NotClickable),
    FssSedoProactivePaymentsBenefitBenefitMessage("urn:document:fss-sedo-proactive-payments-benefit-benefit-message", ClickType.NotClickable),
    FssSedoProactivePaymentsBenefitErrorMessage("urn:document:fss-sedo-proactive-payments-benefit-error-message", ClickType.NotClickable),
    FssSedoProactivePaymentsBenefitExchangeError("urn:document:fss-sedo-proactive-payments-benefit-exchange-error", ClickType.NotClickable),
    FssSedoProactivePaymentsDemandRequestMessage("urn:document:fss-sedo-proactive-payments-demand-request-message", ClickType.NotClickable),
    FssSedoProactivePaymentsDemandDemandMessage("urn:document:fss-sedo-proactive-payments-demand-demand-message", ClickType.NotClickable),
    FssSedoProactivePaymentsDemandErrorMessage("urn:document:fss-sedo-proactive-payments-demand-error-message", ClickType.NotClickable),
    FssSedoProactivePaymentsDemandExchangeError("urn:document:fss-sedo-proactive-payments-demand-exchange-error", ClickType.NotClickable),
    /**
     * From the registration request onward every Fss Sedo entry is File, including the error
     * messages and exchange errors, which are NotClickable in the groups above.
     */
    FssSedoInsuredPersonRegistrationRequest("urn:document:fss-sedo-insured-person-registration-request", ClickType.File),
    FssSedoInsuredPersonRegistrationResponseResult("urn:document:fss-sedo-insured-person-registration-response-result", ClickType.File),
    FssSedoInsuredPersonRegistrationErrorMessage("urn:document:fss-sedo-insured-person-registration-error-message", ClickType.File),
    FssSedoInsuredPersonRegistrationExchangeError("urn:document:fss-sedo-insured-person-registration-exchange-error", ClickType.File),
    FssSedoInsuredPersonRegistrationResultErrorMessage("urn:document:fss-sedo-insured-person-registration-result-error-message", ClickType.File),
    FssSedoInsuredPersonRegistrationResultExchangeError("urn:document:fss-sedo-insured-person-registration-result-exchange-error", ClickType.File),
    FssSedoProactivePaymentsReplyRequest("urn:document:fss-sedo-proactive-payments-reply-request", ClickType.File),
    FssSedoProactivePaymentsReplyResultResponseResult("urn:document:fss-sedo-proactive-payments-reply-result-response-result", ClickType.File),
    FssSedoProactivePaymentsReplyErrorMessage("urn:document:fss-sedo-proactive-payments-reply-error-message", ClickType.File),
    FssSedoProactivePaymentsReplyExchangeError("urn:document:fss-sedo-proactive-payments-reply-exchange-error", ClickType.File),
    FssSedoProactivePaymentsReplyResultErrorMessage("urn:document:fss-sedo-proactive-payments-reply-result-error-message", ClickType.File),
    FssSedoProactivePaymentsReplyResultExchangeError("urn:document:fss-sedo-proactive-payments-reply-result-exchange-error", ClickType.File),
    /**
     * This group lists its result document before its request; declaration order affects only
     * values() and the iteration order of enumMap, not which key maps to which constant.
     */
    FssSedoBenefitPaymentInitiationResultDocument("urn:document:fss-sedo-benefit-payment-initiation-result-document", ClickType.File),
    FssSedoBenefitPaymentInitiationRequest("urn:document:fss-sedo-benefit-payment-initiation-request", ClickType.File),
    FssSedoBenefitPaymentInitiationErrorMessage("urn:document:fss-sedo-benefit-payment-initiation-error-message", ClickType.File),
    FssSedoBenefitPaymentInitiationExchangeError("urn:document:fss-sedo-benefit-payment-initiation-exchange-error", ClickType.File),
    FssSedoBenefitPaymentInitiationResultErrorMessage("urn:document:fss-sedo-benefit-payment-initiation-result-error-message", ClickType.File),
    FssSedoBenefitPaymentInitiationResultExchangeError("urn:document:fss-sedo-benefit-payment-initiation-result-exchange-error", ClickType.File),
    FssSedoDemandRequestMessage("urn:document:fss-sedo-demand-request-message", ClickType.File),
    /**
     * These two receipt-notification keys differ only by the extra receipt segment, so the exact
     * key string decides which constant is returned.
     */
    FssSedoDemandReceiptNotificationReceiptMessage("urn:document:fss-sedo-demand-receipt-notification-receipt-message", ClickType.File),
    FssSedoDemandReceiptNotificationMessage("urn:document:fss-sedo-demand-receipt-notification-message", ClickType.File),
    /**
     * The key has demand twice, as fss-sedo-demand-demand-message, while the name has it once.
     */
    FssSedoDemandMessage("urn:document:fss-sedo-demand-demand-message", ClickType.File),
    FssSedoDemandExchangeError("urn:document:fss-sedo-demand-exchange-error", ClickType.File),
    FssSedoDemandErrorMessage("urn:document:fss-sedo-demand-error-message", ClickType.File),
    /**
     * This entry and FssSedoDemandReplyAttachment below are both counted by isAttachment; it is
     * the only result document in the table treated that way.
     */
    FssSedoDemandReplyResultDocument("urn:document:fss-sedo-demand-reply-result-document", ClickType.File),
    FssSedoDemandReplyRequest("urn:document:fss-sedo-demand-reply-request", ClickType.File),
    FssSedoDemandReplyAttachment("urn:document:fss-sedo-demand-reply-attachment", ClickType.File),
    FssSedoDemandReplyExchangeError("urn:document:fss-sedo-demand-reply-exchange-error", ClickType.File),
    FssSedoDemandReplyErrorMessage("urn:document:fss-sedo-demand-reply-error-message", ClickType.File),
    FssSedoBillingInformationDemandRequest("urn:document:fss-sedo-billing-information-demand-request", ClickType.File),
    FssSedoBillingInformationDemandResultDocument("urn:document:fss-sedo-billing-information-demand-result-document", ClickType.File),
    /**
     * The name leaves out the billing-information-demand segment that the key has before
     * billing-information-message.
     */
    FssSedoBillingInformationMessage("urn:document:fss-sedo-billing-information-demand-billing-information-message", ClickType.File),
    FssSedoBillingInformationDemandErrorMessage("urn:document:fss-sedo-billing-information-demand-error-message", ClickType.File),
    /**
     * There are two billing-information exchange-error keys, one with the demand segment and one
     * without, and each maps to its own constant.
     */
    FssSedoBillingInformationDemandExchangeError("urn:document:fss-sedo-billing-information-demand-exchange-error", ClickType.File),
    FssSedoBillingInformationExchangeError("urn:document:fss-sedo-billing-information-exchange-error", ClickType.File),
    /**
     * This group has the same six-entry layout as the benefit payment initiation group, with File
     * on all six.
     */
    FssSedoBabyCareVacationCloseNoticeRequest("urn:document:fss-sedo-baby-care-vacation-close-notice-request", ClickType.File),
    FssSedoBabyCareVacationCloseNoticeResultDocument("urn:document:fss-sedo-baby-care-vacation-close-notice-result-document", ClickType.File),
    FssSedoBabyCareVacationCloseNoticeErrorMessage("urn:document:fss-sedo-baby-care-vacation-close-notice-error-message", ClickType.File),
    FssSedoBabyCareVacationCloseNoticeExchangeError("urn:document:fss-sedo-baby-care-vacation-close-notice-exchange-error", ClickType.File),
    FssSedoBabyCareVacationCloseNoticeResultErrorMessage("urn:document:fss-sedo-baby-care-vacation-close-notice-result-error-message", ClickType.File),
    FssSedoBabyCareVacationCloseNoticeResultExchangeError("urn:document:fss-sedo-baby-care-vacation-close-notice-result-exchange-error", ClickType.File),
    /**
     * This group has no request entry; its notice message, error message and exchange error are
     * all File.
     */
    FssSedoBenefitPaymentStatusNoticeBenefitStatusNoticeMessage("urn:document:fss-sedo-benefit-payment-status-notice-benefit-status-notice-message", ClickType.File),
    FssSedoBenefitPaymentStatusNoticeErrorMessage("urn:document:fss-sedo-benefit-payment-status-notice-error-message", ClickType.File),
    FssSedoBenefitPaymentStatusNoticeExchangeError("urn:document:fss-sedo-benefit-payment-status-notice-exchange-error", ClickType.File),
    /**
     * The key has no fss prefix, unlike the Fss Sedo entries around it.
     */
    SedoCustomErrorMessage("urn:document:sedo-custom-error-message", ClickType.File),
    /**
     * The key ends in report-report-document while the constant is named SfrReport.
     */
    SfrReport("urn:document:sfr-report-report-document", ClickType.File),
    /**
     * SfrReportAttachment is the only Sfr entry counted by isAttachment.
     */
    SfrReportAttachment("urn:document:sfr-report-attachment", ClickType.File),
    SfrReportAcknowledgement("urn:document:sfr-report-acknowledgement", ClickType.File),
    SfrReportDeclineNotice("urn:document:sfr-report-decline-notice", ClickType.File),
    SfrReportProtocolCheck("urn:document:sfr-report-protocol-check", ClickType.File),
    /**
     * This notice has no Pfr counterpart in this table.
     */
    SfrReportImpossibleDeliveryNotice("urn:document:sfr-report-impossible-delivery-notice", ClickType.File),
    SfrReportProtocolRefinementNotice("urn:document:sfr-report-protocol-refinement-notice", ClickType.File),
    /**
     * The semicolon closes the constant list and is required because the nested type, the
     * companion and the method follow it.
     */
    ;

    /**
     * What a tap on a document of this type does: nothing, open the file, or show its text.
     */
    enum class ClickType { NotClickable, File, Text }

    companion object {
        /**
         * Built once when the companion is initialized, and its iteration follows declaration
         * order. A get with an unlisted key returns null, and associateBy keeps the later constant
         * when two share a key, which hides the earlier one.
         */
        val enumMap: Map<String, DocumentType> = DocumentType
            .values()
            .associateBy { it.key }
    }

    /**
     * Membership is an explicit list of fifteen constants, not a naming rule: Fns534IonWarrant
     * returns true while Fns534DemandAttachment returns false. A new constant that looks like an
     * attachment returns false until it is added here.
     */
    fun isAttachment(): Boolean =
        this == DocumentType.Fns534ReportAttachment
            || this == DocumentType.Fns534SubmissionAttachment
            || this == DocumentType.StatReportAttachment
            || this == DocumentType.Fns534ReportWarrant
            || this == DocumentType.Fns534SubmissionWarrant
            || this == DocumentType.Fns534ApplicationWarrant
            || this == DocumentType.Fns534IonWarrant
            || this == DocumentType.PfrReportProtocolAppendix
            || this == DocumentType.PfrReportAttachment
            || this == DocumentType.PfrReportDescription
            || this == DocumentType.PfrIosResponseAttachment
            || this == DocumentType.PfrAncillaryAttachment
            || this == DocumentType.SfrReportAttachment
            || this == DocumentType.FssSedoDemandReplyAttachment
            || this == DocumentType.FssSedoDemandReplyResultDocument
}
