/*
 * Turns a document-flow document type into the title shown for it, or into null or an empty
 * string. The single map call switches on the type. Most branches fetch a fixed string through the
 * injected ResourceProvider, while a few also read one of the three status arguments to choose
 * between two or more strings. The status arguments matter only in those few branches and are
 * ignored for every other type. The class keeps no state beyond the provider, so calls can be made
 * in any order and repeated.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowExtendedStatus
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowSuccessState
import ru.brirolor.extern.common.shared.repository.model.DocumentType
import ru.brirolor.extern.common.shared.repository.model.SedoExtendedStatus

/**
 * The only dependency is the ResourceProvider passed in at construction; every non-empty title
 * comes from its getString, so the mapper itself holds no text.
 */
class DocumentFlowTypeToTextMapper(
    private val resourceProvider: ResourceProvider,
) {

    /**
     * There are three kinds of result: null for a null type and for the hidden group, an empty
     * string for the types grouped under the empty-string branches, and a resource string
     * otherwise. The when is an expression with no else branch, so the compiler demands a branch
     * for every DocumentType value; a new DocumentType value will not compile until it is placed
     * here. successState, extendedStatus and sedoStatus may all be null.
     */
    fun map(
        documentType: DocumentType?,
        successState: DocumentFlowSuccessState?,
        extendedStatus: DocumentFlowExtendedStatus?,
        sedoStatus: SedoExtendedStatus?,
    ): String? = when (documentType) {
        // A missing type yields null at once, the same result as a hidden type, so the return
        // value alone cannot tell the two apart.
        null, -> null

        // не отображаются
        DocumentType.Fns534Demand,
        DocumentType.Fns534DemandReceipt,
        DocumentType.Fns534DemandAttachment,
        DocumentType.Fns534DemandDescription,
        DocumentType.Fns534Letter,
        DocumentType.Fns534CuLetter,
        DocumentType.Fns534LetterAttachment,
        DocumentType.StatLetter,
        DocumentType.StatCuLetter,
        DocumentType.StatLetterAttachment,
        DocumentType.StatCuLetterAttachment,
        DocumentType.PfrLetter,
        DocumentType.PfrCuLetter,
        DocumentType.PfrLetterAttachment,
        DocumentType.PfrCuLetterAttachment,
        DocumentType.Fns534DemandAcceptanceResultPositive,
        DocumentType.Fns534DemandAcceptanceResultNegative,
        DocumentType.Fns534CuLetterAttachment,
        DocumentType.FssOvedConfirmationProcessingResult,
        DocumentType.FssSedoPvsoNotificationRequestMessage,
        DocumentType.FssSedoPvsoNotificationNotificationMessage,
        DocumentType.FssSedoPvsoNotificationReceiptNotificationMessage,
        DocumentType.FssSedoPvsoNotificationErrorMessage,
        DocumentType.FssSedoPvsoNotificationExchangeError,
        DocumentType.FssSedoSickReportChangeNotificationRequestMessage,
        DocumentType.FssSedoSickReportChangeNotificationNotificationMessage,
        DocumentType.FssSedoSickReportChangeNotificationErrorMessage,
        DocumentType.FssSedoSickReportChangeNotificationExchangeError,
        DocumentType.FssSedoInsuredPersonMismatchRequestMessage,
        DocumentType.FssSedoInsuredPersonMismatchMismatchMessage,
        DocumentType.FssSedoInsuredPersonMismatchErrorMessage,
        DocumentType.FssSedoInsuredPersonMismatchExchangeError,
        DocumentType.FssSedoProactivePaymentsBenefitRequestMessage,
        DocumentType.FssSedoProactivePaymentsBenefitBenefitMessage,
        DocumentType.FssSedoProactivePaymentsBenefitErrorMessage,
        DocumentType.FssSedoProactivePaymentsBenefitExchangeError,
        DocumentType.FssSedoProactivePaymentsDemandRequestMessage,
        DocumentType.FssSedoProactivePaymentsDemandDemandMessage,
        DocumentType.FssSedoProactivePaymentsDemandErrorMessage,
        DocumentType.FssSedoProactivePaymentsDemandExchangeError,
        DocumentType.FssSedoDemandRequestMessage,
        DocumentType.FssSedoDemandReceiptNotificationReceiptMessage,
        DocumentType.FssSedoDemandReceiptNotificationMessage,
        DocumentType.FssSedoDemandExchangeError,
        DocumentType.FssSedoDemandErrorMessage,
        DocumentType.FssSedoDemandMessage,
        DocumentType.FssSedoBenefitPaymentStatusNoticeBenefitStatusNoticeMessage,
        DocumentType.FssSedoBenefitPaymentStatusNoticeErrorMessage,
        DocumentType.FssSedoBenefitPaymentStatusNoticeExchangeError, -> null

        // отчёты
        DocumentType.Fns534Report -> resourceProvider.getString(R.string.fns534Report_title)

        // Plain branches like this one ignore all three status arguments; the title depends on the
        // type alone.
        DocumentType.StatReport -> resourceProvider.getString(R.string.statReport_title)

        DocumentType.PfrReport -> resourceProvider.getString(R.string.pfrReport_title)

        DocumentType.PfrReportAcknowledgement ->
            resourceProvider.getString(R.string.pfrReportAcknowledgement_title)

        // Only the exact value DocumentFlowSuccessState.Failed selects the failure title; for
        // example, successState = null or any other state returns pfrReportProtocol_title.
        DocumentType.PfrReportProtocol -> if (successState == DocumentFlowSuccessState.Failed) {
            resourceProvider.getString(R.string.pfrReportProtocol_failed_title)
        } else {
            resourceProvider.getString(R.string.pfrReportProtocol_title)
        }

        DocumentType.PfrReportErrorDescription ->
            resourceProvider.getString(R.string.pfrReportErrorDescription_title)

        DocumentType.PfrReportV2 -> resourceProvider.getString(R.string.pfrReportV2_title)

        DocumentType.PfrReportAcknowledgementV2 ->
            resourceProvider.getString(R.string.pfrReportAcknowledgementV2_title)

        DocumentType.PfrReportDeclineNotice ->
            resourceProvider.getString(R.string.pfrReportDeclineNotice_title)

        // The == comparison works on a nullable value, so extendedStatus = null is not an error
        // and gives pfrReportProtocolCheck_title; only PartiallySuccessful switches to the
        // partially-successful variant.
        DocumentType.PfrReportProtocolCheck -> if (extendedStatus == DocumentFlowExtendedStatus.PartiallySuccessful) {
            resourceProvider.getString(R.string.pfrReportProtocolCheck_title_partially_successful)
        } else {
            resourceProvider.getString(R.string.pfrReportProtocolCheck_title)
        }

        // In the PartiallySuccessful case this branch returns the same
        // pfrReportProtocolCheck_title_partially_successful resource as the PfrReportProtocolCheck
        // branch above, so editing that resource changes the title of both types; otherwise it
        // uses its own refinement-notice title.
        DocumentType.PfrReportProtocolRefinementNotice -> if (extendedStatus == DocumentFlowExtendedStatus.PartiallySuccessful) {
            resourceProvider.getString(R.string.pfrReportProtocolCheck_title_partially_successful)
        } else {
            resourceProvider.getString(R.string.pfrReportProtocolRefinementNotice_title)
        }

        // отправка отчёта 534
        DocumentType.Fns534ReportWarrant,
        DocumentType.Fns534SubmissionAttachment,
        DocumentType.Fns534SubmissionWarrant, -> ""

        // The submission message, date confirmation, receipt and the two result types each get
        // their own title, while the submission attachment and warrant above yield an empty
        // string.
        DocumentType.Fns534SubmissionMessage ->
            resourceProvider.getString(R.string.fns534SubmissionMessage_title)

        DocumentType.Fns534SubmissionDateConfirmation ->
            resourceProvider.getString(R.string.fns534SubmissionDateConfirmation_title)

        DocumentType.Fns534SubmissionReceipt ->
            resourceProvider.getString(R.string.fns534SubmissionReceipt_title)

        DocumentType.Fns534SubmissionResultPositive ->
            resourceProvider.getString(R.string.fns534SubmissionResultPositive_title)

        DocumentType.Fns534SubmissionResultNegative ->
            resourceProvider.getString(R.string.fns534SubmissionResultNegative_title)

        // The result is an empty string, not null, as in the warrant and attachment groups; since
        // "" is not null, a caller's null check will not filter these types out.
        DocumentType.PfrReportProtocolRefinementNoticeReceipt -> ""

        DocumentType.Fns534ReportDateConfirmation ->
            resourceProvider.getString(R.string.fns534ReportDateConfirmation_title)

        DocumentType.StatReportDateConfirmation ->
            resourceProvider.getString(R.string.statReportDateConfirmation_title)

        DocumentType.Fns534ReportReceipt -> resourceProvider.getString(R.string.fns534ReportReceipt_title)

        DocumentType.StatReportReceipt -> resourceProvider.getString(R.string.statReportReceipt_title)

        // Positive and negative outcomes are separate DocumentType values with separate strings,
        // so no status argument is needed to tell them apart, unlike PfrReportProtocol.
        DocumentType.Fns534ReportAcceptanceResultPositive ->
            resourceProvider.getString(R.string.fns534ReportAcceptanceResultPositive_title)

        DocumentType.Fns534ReportAcceptanceResultNegative ->
            resourceProvider.getString(R.string.fns534ReportAcceptanceResultNegative_title)

        DocumentType.Fns534ReportProcessingResultOk ->
            resourceProvider.getString(R.string.fns534ReportProcessingResultOk_title)

        DocumentType.Fns534ReportProcessingResultPrecise ->
            resourceProvider.getString(R.string.fns534ReportProcessingResultPrecise_title)

        DocumentType.Fns534Report2ndflRegistry ->
            resourceProvider.getString(R.string.fns534Report2ndflRegistry_title)

        DocumentType.StatReportProtocolV2Positive ->
            resourceProvider.getString(R.string.statReportProtocolV2Positive_title)

        DocumentType.StatReportProtocolV2Negative ->
            resourceProvider.getString(R.string.statReportProtocolV2Negative_title)

        DocumentType.StatReportProtocolV2Precise ->
            resourceProvider.getString(R.string.statReportProtocolV2Precise_title)

        DocumentType.StatReportProtocolV2Reject ->
            resourceProvider.getString(R.string.statReportProtocolV2Reject_title)

        DocumentType.Fns534IonRequest -> resourceProvider.getString(R.string.fns534IonRequest_title)

        // Each warrant type in the 534 flows (report, submission, Ion, application) gets an empty
        // string rather than a title.
        DocumentType.Fns534IonWarrant -> ""

        DocumentType.Fns534IonDateConfirmation ->
            resourceProvider.getString(R.string.fns534IonDateConfirmation_title)

        DocumentType.Fns534IonReceipt -> resourceProvider.getString(R.string.fns534IonReceipt_title)

        DocumentType.Fns534IonAcceptanceResultPositive ->
            resourceProvider.getString(R.string.fns534IonAcceptanceResultPositive_title)

        DocumentType.Fns534IonAcceptanceResultNegative ->
            resourceProvider.getString(R.string.fns534IonAcceptanceResultNegative_title)

        DocumentType.Fns534IonResponce -> resourceProvider.getString(R.string.fns534IonResponce_title)

        DocumentType.Fns534Application -> resourceProvider.getString(R.string.fns534Application_title)

        DocumentType.Fns534ApplicationWarrant -> ""

        DocumentType.Fns534ApplicationDateConfirmation ->
            resourceProvider.getString(R.string.fns534ApplicationDateConfirmation_title)

        DocumentType.Fns534ApplicationReceipt ->
            resourceProvider.getString(R.string.fns534ApplicationReceipt_title)

        DocumentType.Fns534ApplicationAcceptanceResultPositive ->
            resourceProvider.getString(R.string.fns534ApplicationAcceptanceResultPositive_title)

        DocumentType.Fns534ApplicationAcceptanceResultNegative ->
            resourceProvider.getString(R.string.fns534ApplicationAcceptanceResultNegative_title)

        DocumentType.Fns534ApplicationProcessingResultPositive ->
            resourceProvider.getString(R.string.fns534ApplicationProcessingResultPositive_title)

        DocumentType.Fns534ApplicationProcessingResultNegative ->
            resourceProvider.getString(R.string.fns534ApplicationProcessingResultNegative_title)

        // A trailing comma before -> is allowed in Kotlin, so entries can be added to or removed
        // from such a list without touching the arrow line.
        DocumentType.Fns534ReportAttachment,
        DocumentType.StatReportAttachment,
        DocumentType.PfrReportDescription,
        DocumentType.PfrReportAttachment,
        DocumentType.PfrReportProtocolAppendix,
        -> ""

        // запрос
        DocumentType.PfrIosRequest -> resourceProvider.getString(R.string.pfrIosRequest_title)

        DocumentType.PfrIosRequestAcknowledgement ->
            resourceProvider.getString(R.string.pfrIosRequestAcknowledgement_title)

        // ответ
        DocumentType.PfrIosResponse -> resourceProvider.getString(R.string.pfrIosResponse_title)

        // This attachment and the error description below both map to an empty string, although
        // the request and response themselves get titles.
        DocumentType.PfrIosResponseAttachment -> ""

        DocumentType.PfrIosErrorDescription -> ""

        DocumentType.PfrAncillaryDocument ->
            resourceProvider.getString(R.string.pfrAncillaryDocument_title)

        DocumentType.PfrAncillaryDeliveryNotice ->
            resourceProvider.getString(R.string.pfrAncillaryDeliveryNotice_title)

        DocumentType.PfrAncillaryRejectionNotice ->
            resourceProvider.getString(R.string.pfrAncillaryRejectionNotice_title)

        DocumentType.PfrAncillaryReceptionResultPositive ->
            resourceProvider.getString(R.string.pfrAncillaryReceptionResultPositive_title)

        DocumentType.PfrAncillaryReceptionResultNegative ->
            resourceProvider.getString(R.string.pfrAncillaryReceptionResultNegative_title)

        // This list mixes types from several flows and shares only the empty-string result.
        // Fns534Report2ndflProtocol gets no title even though Fns534Report2ndflRegistry does.
        DocumentType.PfrAncillaryAttachment,
        DocumentType.Fns534Report2ndflProtocol,
        DocumentType.SfrReportAttachment,
        DocumentType.FssSedoDemandReplyAttachment,
        -> ""

        // СФР
        DocumentType.SfrReport -> resourceProvider.getString(R.string.sfrReport_title)

        DocumentType.SfrReportAcknowledgement ->
            resourceProvider.getString(R.string.sfrReportAcknowledgement_title)

        DocumentType.SfrReportDeclineNotice ->
            resourceProvider.getString(R.string.sfrReportDeclineNotice_title)

        DocumentType.SfrReportImpossibleDeliveryNotice ->
            resourceProvider.getString(R.string.sfrReportImpossibleDeliveryNotice_title)

        DocumentType.SfrReportProtocolRefinementNotice ->
            resourceProvider.getString(R.string.sfrReportProtocolRefinementNotice_title)

        DocumentType.SfrReportProtocolCheck ->
            resourceProvider.getString(R.string.sfrReportProtocolCheck_title)

        DocumentType.FssReport -> resourceProvider.getString(R.string.fssReport_title)

        DocumentType.FssReportDateConfirmation ->
            resourceProvider.getString(R.string.fssReportDateConfirmation_title)

        DocumentType.FssReportError -> resourceProvider.getString(R.string.fssReportError_title)

        DocumentType.FssReportErrorReceipt ->
            resourceProvider.getString(R.string.fssReportErrorReceipt_title)

        DocumentType.FssReportReceipt -> resourceProvider.getString(R.string.fssReportReceipt_title)

        // FssOvedConfirmationRequest gets a title, while FssOvedConfirmationProcessingResult is in
        // the hidden group and yields null.
        DocumentType.FssOvedConfirmationRequest ->
            resourceProvider.getString(R.string.fssOvedConfirmationRequest_title)

        // All 17 listed error and exchange-error types share the single sedo_document_error title,
        // so the same text appears whichever of these SEDO processes failed. Other error types are
        // handled elsewhere: the demand-reply errors and billing-information errors get their own
        // strings below, and several more return null in the hidden group.
        DocumentType.FssSedoProactivePaymentsReplyErrorMessage,
        DocumentType.FssSedoProactivePaymentsReplyExchangeError,
        DocumentType.FssSedoInsuredPersonRegistrationErrorMessage,
        DocumentType.FssSedoInsuredPersonRegistrationExchangeError,
        DocumentType.FssSedoInsuredPersonRegistrationResultErrorMessage,
        DocumentType.FssSedoInsuredPersonRegistrationResultExchangeError,
        DocumentType.FssSedoProactivePaymentsReplyResultErrorMessage,
        DocumentType.FssSedoProactivePaymentsReplyResultExchangeError,
        DocumentType.FssSedoBenefitPaymentInitiationErrorMessage,
        DocumentType.FssSedoBenefitPaymentInitiationExchangeError,
        DocumentType.FssSedoBenefitPaymentInitiationResultErrorMessage,
        DocumentType.FssSedoBenefitPaymentInitiationResultExchangeError,
        DocumentType.FssSedoBabyCareVacationCloseNoticeErrorMessage,
        DocumentType.FssSedoBabyCareVacationCloseNoticeExchangeError,
        DocumentType.FssSedoBabyCareVacationCloseNoticeResultErrorMessage,
        DocumentType.FssSedoBabyCareVacationCloseNoticeResultExchangeError,
        DocumentType.SedoCustomErrorMessage,
        -> resourceProvider.getString(R.string.sedo_document_error)

        // For insured-person registration, proactive-payments reply and benefit-payment
        // initiation, the request and the result document map to separate first and second result
        // titles. The initiation pair is listed result first and request second; this has no
        // effect, because branches on distinct values do not depend on order.
        DocumentType.FssSedoInsuredPersonRegistrationRequest ->
            resourceProvider.getString(R.string.sedo_insured_person_registration_first_result_document_title)

        DocumentType.FssSedoInsuredPersonRegistrationResponseResult ->
            resourceProvider.getString(R.string.sedo_insured_person_registration_second_result_document_title)

        DocumentType.FssSedoProactivePaymentsReplyRequest ->
            resourceProvider.getString(R.string.sedo_proactive_payments_reply_first_result_document_title)

        DocumentType.FssSedoProactivePaymentsReplyResultResponseResult ->
            resourceProvider.getString(R.string.sedo_proactive_payments_reply_second_result_document_title)

        DocumentType.FssSedoBenefitPaymentInitiationResultDocument ->
            resourceProvider.getString(R.string.sedo_benefit_payment_initiation_second_result_document_title)

        DocumentType.FssSedoBenefitPaymentInitiationRequest ->
            resourceProvider.getString(R.string.sedo_benefit_payment_initiation_first_result_document_title)

        // Both demand-reply error types use fss_sedo_demand_error rather than the generic SEDO
        // error string above.
        DocumentType.FssSedoDemandReplyExchangeError,
        DocumentType.FssSedoDemandReplyErrorMessage,
        -> resourceProvider.getString(R.string.fss_sedo_demand_error)

        // The nested when covers all four SedoExtendedStatus values and null with no else, so it
        // must also be extended if SedoExtendedStatus gains a value. For example, sedoStatus =
        // PartiallyUnsuccessful returns the partly-unsuccessful result title.
        DocumentType.FssSedoDemandReplyResultDocument -> when (sedoStatus) {
            SedoExtendedStatus.CompletelySuccessful -> resourceProvider.getString(R.string.fss_sedo_demand_reply_successful_result_document_title)
            SedoExtendedStatus.CompletelyUnsuccessful -> resourceProvider.getString(R.string.fss_sedo_demand_reply_unsuccessful_result_document_title)
            SedoExtendedStatus.PartiallySuccessful -> resourceProvider.getString(R.string.fss_sedo_demand_reply_partly_successful_result_document_title)
            SedoExtendedStatus.PartiallyUnsuccessful -> resourceProvider.getString(R.string.fss_sedo_demand_reply_partly_unsuccessful_result_document_title)
            // With no status the result document gets an empty string, not a default title. This
            // differs from the protocol branches above, where a null status falls back to the
            // ordinary title.
            null -> ""
        }

        DocumentType.FssSedoDemandReplyRequest -> resourceProvider.getString(R.string.fss_sedo_demand_reply_request_title)

        // The billing-information request, result document and message each have their own title,
        // while their three error types share one string below.
        DocumentType.FssSedoBillingInformationDemandRequest -> resourceProvider.getString(R.string.fss_sedo_billing_information_demand_request_title)

        DocumentType.FssSedoBillingInformationDemandResultDocument -> resourceProvider.getString(R.string.fss_sedo_billing_information_demand_result_document_title)

        DocumentType.FssSedoBillingInformationMessage -> resourceProvider.getString(R.string.fss_sedo_billing_information_message_title)

        // All three billing-information error types, including
        // FssSedoBillingInformationExchangeError, which has no Demand in its name, share
        // fss_sedo_billing_information_error_title.
        DocumentType.FssSedoBillingInformationDemandErrorMessage,
        DocumentType.FssSedoBillingInformationDemandExchangeError,
        DocumentType.FssSedoBillingInformationExchangeError,
        -> resourceProvider.getString(R.string.fss_sedo_billing_information_error_title)

        DocumentType.FssSedoBabyCareVacationCloseNoticeRequest -> resourceProvider.getString(R.string.fss_sedo_baby_care_vacation_close_notice_request_title)

        // This is the last branch. The baby-care vacation close-notice error types are already
        // handled in the generic sedo_document_error group, so only the request and the result
        // document get their own titles.
        DocumentType.FssSedoBabyCareVacationCloseNoticeResultDocument -> resourceProvider.getString(R.string.fss_sedo_baby_care_vacation_close_notice_result_status_document_title)
    }
}
