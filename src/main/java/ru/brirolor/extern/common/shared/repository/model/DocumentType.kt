package ru.brirolor.extern.common.shared.repository.model

/**
 * Pairs each document URN with a clickType. Lookups go by key, never by constant name, so a name
 * can drift from its key without effect. For example, Fns534IonResponce carries the key ending in
 * ion-response. Changing a key changes which documents resolve to the constant; renaming a
 * constant does not. Keys must be distinct; see enumMap.
 */
enum class DocumentType(val key: String, val clickType: Int) {
    /**
     * In this table clickType is always 1, 2 or 3, and 2 is the most common value.
     */
    Fns534Demand("urn:document:fns534-demand", 2),
    Fns534DemandReceipt("urn:document:fns534-demand-receipt", 2),
    Fns534DemandAttachment("urn:document:fns534-demand-attachment", 2),
    Fns534DemandDescription("urn:document:fns534-demand-description", 2),
    Fns534DemandAcceptanceResultPositive("urn:document:fns534-demand-acceptance-result-positive", 2),
    Fns534DemandAcceptanceResultNegative("urn:document:fns534-demand-acceptance-result-negative", 2),
    Fns534Letter("urn:document:fns534-letter", 2),
    Fns534CuLetter("urn:document:fns534-cu-letter", 2),
    Fns534LetterAttachment("urn:document:fns534-letter-attachment", 2),
    Fns534CuLetterAttachment("urn:document:fns534-cu-letter-attachment", 2),
    Fns534Report("urn:document:fns534-report", 2),
    Fns534ReportWarrant("urn:document:fns534-report-warrant", 2),
    Fns534ReportAttachment("urn:document:fns534-report-attachment", 2),
    Fns534ReportDateConfirmation("urn:document:fns534-report-date-confirmation", 2),
    Fns534ReportReceipt("urn:document:fns534-report-receipt", 2),
    Fns534ReportAcceptanceResultPositive("urn:document:fns534-report-acceptance-result-positive", 2),
    Fns534ReportAcceptanceResultNegative("urn:document:fns534-report-acceptance-result-negative", 2),
    Fns534ReportProcessingResultOk("urn:document:fns534-report-processing-result-ok", 2),
    Fns534ReportProcessingResultPrecise("urn:document:fns534-report-processing-result-precise", 2),
    /**
     * These two keys sit under acceptance-result rather than directly under report, so match them
     * by the full key as written.
     */
    Fns534Report2ndflProtocol("urn:document:fns534-report-acceptance-result-2ndfl-protocol", 2),
    Fns534Report2ndflRegistry("urn:document:fns534-report-acceptance-result-2ndfl-registry", 2),
    Fns534SubmissionMessage("urn:document:fns534-submission-message", 2),
    Fns534SubmissionAttachment("urn:document:fns534-submission-attachment", 2),
    Fns534SubmissionWarrant("urn:document:fns534-submission-warrant", 2),
    Fns534SubmissionDateConfirmation("urn:document:fns534-submission-date-confirmation", 2),
    Fns534SubmissionReceipt("urn:document:fns534-submission-receipt", 2),
    Fns534SubmissionResultPositive("urn:document:fns534-submission-acceptance-result-positive", 2),
    Fns534SubmissionResultNegative("urn:document:fns534-submission-acceptance-result-negative", 2),
    Fns534Application("urn:document:fns534-application", 2),
    Fns534ApplicationWarrant("urn:document:fns534-application-warrant", 2),
    Fns534ApplicationDateConfirmation("urn:document:fns534-application-date-confirmation", 2),
    Fns534ApplicationReceipt("urn:document:fns534-application-receipt", 2),
    Fns534ApplicationAcceptanceResultPositive("urn:document:fns534-application-acceptance-result-positive", 2),
    Fns534ApplicationAcceptanceResultNegative("urn:document:fns534-application-acceptance-result-negative", 2),
    Fns534ApplicationProcessingResultPositive("urn:document:fns534-application-processing-result-positive", 2),
    Fns534ApplicationProcessingResultNegative("urn:document:fns534-application-processing-result-negative", 2),
    Fns534IonRequest("urn:document:fns534-ion-request", 2),
    Fns534IonWarrant("urn:document:fns534-ion-warrant", 2),
    Fns534IonDateConfirmation("urn:document:fns534-ion-date-confirmation", 2),
    Fns534IonReceipt("urn:document:fns534-ion-receipt", 2),
    Fns534IonAcceptanceResultPositive("urn:document:fns534-ion-acceptance-result-positive", 2),
    Fns534IonAcceptanceResultNegative("urn:document:fns534-ion-acceptance-result-negative", 2),
    Fns534IonResponce("urn:document:fns534-ion-response", 2),
    StatReport("urn:document:stat-report", 2),
    StatReportAttachment("urn:document:stat-report-attachment", 2),
    StatReportDateConfirmation("urn:document:stat-report-date-confirmation", 2),
    StatReportReceipt("urn:document:stat-report-receipt", 2),
    StatReportProtocolV2Positive("urn:document:stat-report-protocol-v2-positive", 2),
    StatReportProtocolV2Negative("urn:document:stat-report-protocol-v2-negative", 2),
    StatReportProtocolV2Precise("urn:document:stat-report-protocol-v2-precise", 2),
    StatReportProtocolV2Reject("urn:document:stat-report-protocol-v2-reject", 2),
    StatLetter("urn:document:stat-letter", 2),
    StatCuLetter("urn:document:stat-cu-letter", 2),
    StatLetterAttachment("urn:document:stat-letter-attachment", 2),
    StatCuLetterAttachment("urn:document:stat-cu-letter-attachment", 2),
    PfrLetter("urn:document:pfr-letter", 2),
    PfrCuLetter("urn:document:pfr-cu-letter", 2),
    PfrLetterAttachment("urn:document:pfr-letter-attachment", 2),
    PfrCuLetterAttachment("urn:document:pfr-cu-letter-attachment", 2),
    PfrReport("urn:document:pfr-report", 2),
    PfrReportDescription("urn:document:pfr-report-description", 2),
    /**
     * PfrReportAttachment uses clickType 1 while its neighbours in the PFR report group use 2. A
     * group prefix does not fix the value, so each entry is set on its own.
     */
    PfrReportAttachment("urn:document:pfr-report-attachment", 1),
    PfrReportAcknowledgement("urn:document:pfr-report-acknowledgement", 2),
    PfrReportProtocol("urn:document:pfr-report-protocol", 2),
    PfrReportProtocolAppendix("urn:document:pfr-report-protocol-appendix", 2),
    /**
     * clickType 3 appears on only four entries: PfrReportErrorDescription, PfrIosErrorDescription,
     * FssReportError and FssOvedConfirmationProcessingResult.
     */
    PfrReportErrorDescription("urn:document:pfr-report-error-description", 3),
    PfrReportV2("urn:document:pfr-report-report-v2", 2),
    PfrReportAcknowledgementV2("urn:document:pfr-report-acknowledgement-v2", 1),
    PfrReportDeclineNotice("urn:document:pfr-report-decline-notice", 2),
    PfrReportProtocolCheck("urn:document:pfr-report-protocol-check", 2),
    PfrReportProtocolRefinementNotice("urn:document:pfr-report-protocol-refinement-notice", 2),
    PfrReportProtocolRefinementNoticeReceipt("urn:document:pfr-report-protocol-refinement-notice-receipt", 2),
    /**
     * The PFR IOS and ancillary groups use clickType 1, except PfrIosErrorDescription with 3 and
     * PfrAncillaryDocument with 2.
     */
    PfrIosRequest("urn:document:pfr-ios-request", 1),
    PfrIosRequestAcknowledgement("urn:document:pfr-ios-request-acknowledgement", 1),
    PfrIosResponse("urn:document:pfr-ios-response", 1),
    PfrIosResponseAttachment("urn:document:pfr-ios-response-attachment", 1),
    PfrIosErrorDescription("urn:document:pfr-ios-error-description", 3),
    PfrAncillaryDocument("urn:document:pfr-ancillary-document", 2),
    PfrAncillaryAttachment("urn:document:pfr-ancillary-attachment", 1),
    PfrAncillaryDeliveryNotice("urn:document:pfr-ancillary-delivery-notice", 1),
    PfrAncillaryRejectionNotice("urn:document:pfr-ancillary-rejection-notice", 1),
    PfrAncillaryReceptionResultPositive("urn:document:pfr-ancillary-reception-result-positive", 1),
    PfrAncillaryReceptionResultNegative("urn:document:pfr-ancillary-reception-result-negative", 1),
    /**
     * The FSS report entries use 1, except FssReportError with 3.
     */
    FssReport("urn:document:fss-report", 1),
    FssReportDateConfirmation("urn:document:fss-report-date-confirmation", 1),
    FssReportError("urn:document:fss-report-error", 3),
    FssReportErrorReceipt("urn:document:fss-report-error-receipt", 1),
    FssReportReceipt("urn:document:fss-report-receipt", 1),
    /**
     * The OVED confirmation keys have no fss prefix, unlike the constant names.
     */
    FssOvedConfirmationRequest("urn:document:oved-confirmation-request", 2),
    FssOvedConfirmationProcessingResult("urn:document:oved-confirmation-processing-result", 3),
    /**
     * The SEDO groups from PVSO notification through proactive payments demand all use 1. From
     * insured-person registration onward, every SEDO entry uses 2.
     */
    FssSedoPvsoNotificationRequestMessage("urn:document:fss-sedo-pvso-notification-request-message", 1),
    FssSedoPvsoNotificationReceiptNotificationMessage("urn:document:fss-sedo-pvso-notification-receipt-notification-message", 1),
    FssSedoPvsoNotificationNotificationMessage("urn:document:fss-sedo-pvso-notification-notification-message", 1),
    FssSedoPvsoNotificationErrorMessage("urn:document:fss-sedo-pvso-notification-error-message", 1),
    FssSedoPvsoNotificationExchangeError("urn:document:fss-sedo-pvso-notification-exchange-error", 1),
    FssSedoSickReportChangeNotificationRequestMessage("urn:document:fss-sedo-sick-report-change-notification-request-message", 1),
    FssSedoSickReportChangeNotificationNotificationMessage("urn:document:fss-sedo-sick-report-change-notification-notification-message", 1),
    FssSedoSickReportChangeNotificationErrorMessage("urn:document:fss-sedo-sick-report-change-notification-error-message", 1),
    FssSedoSickReportChangeNotificationExchangeError("urn:document:fss-sedo-sick-report-change-notification-exchange-error", 1),
    FssSedoInsuredPersonMismatchRequestMessage("urn:document:fss-sedo-insured-person-mismatch-request-message", 1),
    FssSedoInsuredPersonMismatchMismatchMessage("urn:document:fss-sedo-insured-person-mismatch-mismatch-message", 1),
    FssSedoInsuredPersonMismatchErrorMessage("urn:document:fss-sedo-insured-person-mismatch-error-message", 1),
    FssSedoInsuredPersonMismatchExchangeError("urn:document:fss-sedo-insured-person-mismatch-exchange-error", 1),
    FssSedoProactivePaymentsBenefitRequestMessage("urn:document:fss-sedo-proactive-payments-benefit-request-message", 1),
    FssSedoProactivePaymentsBenefitBenefitMessage("urn:document:fss-sedo-proactive-payments-benefit-benefit-message", 1),
    FssSedoProactivePaymentsBenefitErrorMessage("urn:document:fss-sedo-proactive-payments-benefit-error-message", 1),
    FssSedoProactivePaymentsBenefitExchangeError("urn:document:fss-sedo-proactive-payments-benefit-exchange-error", 1),
    FssSedoProactivePaymentsDemandRequestMessage("urn:document:fss-sedo-proactive-payments-demand-request-message", 1),
    FssSedoProactivePaymentsDemandDemandMessage("urn:document:fss-sedo-proactive-payments-demand-demand-message", 1),
    FssSedoProactivePaymentsDemandErrorMessage("urn:document:fss-sedo-proactive-payments-demand-error-message", 1),
    FssSedoProactivePaymentsDemandExchangeError("urn:document:fss-sedo-proactive-payments-demand-exchange-error", 1),
    FssSedoInsuredPersonRegistrationRequest("urn:document:fss-sedo-insured-person-registration-request", 2),
    FssSedoInsuredPersonRegistrationResponseResult("urn:document:fss-sedo-insured-person-registration-response-result", 2),
    FssSedoInsuredPersonRegistrationErrorMessage("urn:document:fss-sedo-insured-person-registration-error-message", 2),
    FssSedoInsuredPersonRegistrationExchangeError("urn:document:fss-sedo-insured-person-registration-exchange-error", 2),
    FssSedoInsuredPersonRegistrationResultErrorMessage("urn:document:fss-sedo-insured-person-registration-result-error-message", 2),
    FssSedoInsuredPersonRegistrationResultExchangeError("urn:document:fss-sedo-insured-person-registration-result-exchange-error", 2),
    FssSedoProactivePaymentsReplyRequest("urn:document:fss-sedo-proactive-payments-reply-request", 2),
    FssSedoProactivePaymentsReplyResultResponseResult("urn:document:fss-sedo-proactive-payments-reply-result-response-result", 2),
    FssSedoProactivePaymentsReplyErrorMessage("urn:document:fss-sedo-proactive-payments-reply-error-message", 2),
    FssSedoProactivePaymentsReplyExchangeError("urn:document:fss-sedo-proactive-payments-reply-exchange-error", 2),
    FssSedoProactivePaymentsReplyResultErrorMessage("urn:document:fss-sedo-proactive-payments-reply-result-error-message", 2),
    FssSedoProactivePaymentsReplyResultExchangeError("urn:document:fss-sedo-proactive-payments-reply-result-exchange-error", 2),
    FssSedoBenefitPaymentInitiationResultDocument("urn:document:fss-sedo-benefit-payment-initiation-result-document", 2),
    FssSedoBenefitPaymentInitiationRequest("urn:document:fss-sedo-benefit-payment-initiation-request", 2),
    FssSedoBenefitPaymentInitiationErrorMessage("urn:document:fss-sedo-benefit-payment-initiation-error-message", 2),
    FssSedoBenefitPaymentInitiationExchangeError("urn:document:fss-sedo-benefit-payment-initiation-exchange-error", 2),
    FssSedoBenefitPaymentInitiationResultErrorMessage("urn:document:fss-sedo-benefit-payment-initiation-result-error-message", 2),
    FssSedoBenefitPaymentInitiationResultExchangeError("urn:document:fss-sedo-benefit-payment-initiation-result-exchange-error", 2),
    FssSedoDemandRequestMessage("urn:document:fss-sedo-demand-request-message", 2),
    FssSedoDemandReceiptNotificationReceiptMessage("urn:document:fss-sedo-demand-receipt-notification-receipt-message", 2),
    FssSedoDemandReceiptNotificationMessage("urn:document:fss-sedo-demand-receipt-notification-message", 2),
    /**
     * This key repeats demand, as demand-demand-message, so a key ending in demand-message alone
     * would not resolve to this constant.
     */
    FssSedoDemandMessage("urn:document:fss-sedo-demand-demand-message", 2),
    FssSedoDemandExchangeError("urn:document:fss-sedo-demand-exchange-error", 2),
    FssSedoDemandErrorMessage("urn:document:fss-sedo-demand-error-message", 2),
    FssSedoDemandReplyResultDocument("urn:document:fss-sedo-demand-reply-result-document", 2),
    FssSedoDemandReplyRequest("urn:document:fss-sedo-demand-reply-request", 2),
    FssSedoDemandReplyAttachment("urn:document:fss-sedo-demand-reply-attachment", 2),
    FssSedoDemandReplyExchangeError("urn:document:fss-sedo-demand-reply-exchange-error", 2),
    FssSedoDemandReplyErrorMessage("urn:document:fss-sedo-demand-reply-error-message", 2),
    FssSedoBillingInformationDemandRequest("urn:document:fss-sedo-billing-information-demand-request", 2),
    FssSedoBillingInformationDemandResultDocument("urn:document:fss-sedo-billing-information-demand-result-document", 2),
    /**
     * This key and FssSedoBillingInformationDemandExchangeError share the
     * billing-information-demand prefix, but FssSedoBillingInformationExchangeError does not. All
     * three keys are still distinct.
     */
    FssSedoBillingInformationMessage("urn:document:fss-sedo-billing-information-demand-billing-information-message", 2),
    FssSedoBillingInformationDemandErrorMessage("urn:document:fss-sedo-billing-information-demand-error-message", 2),
    FssSedoBillingInformationDemandExchangeError("urn:document:fss-sedo-billing-information-demand-exchange-error", 2),
    FssSedoBillingInformationExchangeError("urn:document:fss-sedo-billing-information-exchange-error", 2),
    FssSedoBabyCareVacationCloseNoticeRequest("urn:document:fss-sedo-baby-care-vacation-close-notice-request", 2),
    FssSedoBabyCareVacationCloseNoticeResultDocument("urn:document:fss-sedo-baby-care-vacation-close-notice-result-document", 2),
    FssSedoBabyCareVacationCloseNoticeErrorMessage("urn:document:fss-sedo-baby-care-vacation-close-notice-error-message", 2),
    FssSedoBabyCareVacationCloseNoticeExchangeError("urn:document:fss-sedo-baby-care-vacation-close-notice-exchange-error", 2),
    FssSedoBabyCareVacationCloseNoticeResultErrorMessage("urn:document:fss-sedo-baby-care-vacation-close-notice-result-error-message", 2),
    FssSedoBabyCareVacationCloseNoticeResultExchangeError("urn:document:fss-sedo-baby-care-vacation-close-notice-result-exchange-error", 2),
    FssSedoBenefitPaymentStatusNoticeBenefitStatusNoticeMessage("urn:document:fss-sedo-benefit-payment-status-notice-benefit-status-notice-message", 2),
    FssSedoBenefitPaymentStatusNoticeErrorMessage("urn:document:fss-sedo-benefit-payment-status-notice-error-message", 2),
    FssSedoBenefitPaymentStatusNoticeExchangeError("urn:document:fss-sedo-benefit-payment-status-notice-exchange-error", 2),
    /**
     * This is the only SEDO key without the fss prefix.
     */
    SedoCustomErrorMessage("urn:document:sedo-custom-error-message", 2),
    /**
     * The SFR report key ends in report-report-document, not in report alone.
     */
    SfrReport("urn:document:sfr-report-report-document", 2),
    SfrReportAttachment("urn:document:sfr-report-attachment", 2),
    SfrReportAcknowledgement("urn:document:sfr-report-acknowledgement", 2),
    SfrReportDeclineNotice("urn:document:sfr-report-decline-notice", 2),
    SfrReportProtocolCheck("urn:document:sfr-report-protocol-check", 2),
    SfrReportImpossibleDeliveryNotice("urn:document:sfr-report-impossible-delivery-notice", 2),
    SfrReportProtocolRefinementNotice("urn:document:sfr-report-protocol-refinement-notice", 2),
    ;

    companion object {
        /**
         * Built once, on first companion access, from values() in declaration order. associateBy
         * keeps the last entry for a repeated key, so a duplicate URN would make the earlier
         * constant unreachable by lookup. An unlisted key yields null, not an exception.
         */
        val enumMap: Map<String, DocumentType> = DocumentType
            .values()
            .associateBy { it.key }
    }

    /**
     * Membership is an explicit list, not derived from the key or the name. Fns534ReportWarrant,
     * PfrReportDescription and FssSedoDemandReplyResultDocument count even though their keys lack
     * attachment. Fns534LetterAttachment, StatLetterAttachment and the PFR letter attachments
     * return false. A new type returns false until it is added here.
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
