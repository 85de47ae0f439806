/*
 * Maps each document flow constant to a fixed URN string and turns such strings back into
 * constants. The companion map is built once from values() and keyed by that string, so a lookup
 * returns the matching constant, or null for any string not listed below.
 */
package ru.brirolor.extern.common.shared.repository.model

enum class DocumentFlowType(val key: String) {
    FnsReport("urn:docflow:fns534-report"),
    FnsIon("urn:docflow:fns534-ion"),
    FnsLetter("urn:docflow:fns534-letter"),
    FnsCuLetter("urn:docflow:fns534-cu-letter"),
    FnsCuBroadcast("urn:docflow:fns534-cu-broadcast"),
    FnsSubmission("urn:docflow:fns534-submission"),
    FnsDemand("urn:docflow:fns534-demand"),
    FnsApplication("urn:docflow:fns534-application"),
    StatReport("urn:docflow:stat-report"),
    StatLetter("urn:docflow:stat-letter"),
    StatCuLetter("urn:docflow:stat-cu-letter"),
    StatCuBroadcast("urn:docflow:stat-cu-broadcast"),
    PfrReport("urn:docflow:pfr-report"),
    PfrLetter("urn:docflow:pfr-letter"),
    PfrCuLetter("urn:docflow:pfr-cu-letter"),
    PfrIos("urn:docflow:pfr-ios"),
    PfrAncillary("urn:docflow:pfr-ancillary"),
    FssReport("urn:docflow:fss-report"),
    OvedConfirmation("urn:docflow:oved-confirmation"),
    FssSedoPvsoNotification("urn:docflow:fss-sedo-pvso-notification"),
    FssSedoSickReportChangeNotification("urn:docflow:fss-sedo-sick-report-change-notification"),
    FssSedoInsuredPersonMismatch("urn:docflow:fss-sedo-insured-person-mismatch"),
    FssSedoProactivePaymentsBenefit("urn:docflow:fss-sedo-proactive-payments-benefit"),
    FssSedoProactivePaymentsDemand("urn:docflow:fss-sedo-proactive-payments-demand"),
    FssSedoBabyCareVacationCloseNotice("urn:docflow:fss-sedo-baby-care-vacation-close-notice"),
    FssSedoBenefitPaymentStatusNotice("urn:docflow:fss-sedo-benefit-payment-status-notice"),
    FssSedoInsuredPersonRegistration("urn:docflow:fss-sedo-insured-person-registration"),
    FssSedoProactivePaymentsReply("urn:docflow:fss-sedo-proactive-payments-reply"),
    FssSedoBenefitPaymentInitiation("urn:docflow:fss-sedo-benefit-payment-initiation"),
    FssSedoDemand("urn:docflow:fss-sedo-demand"),
    FssSedoDemandReply("urn:docflow:fss-sedo-demand-reply"),
    /**
     * The key ends in billing-information-demand while the constant name stops at
     * BillingInformation, so match input by the key string.
     */
    FssSedoBillingInformation("urn:docflow:fss-sedo-billing-information-demand"),
    SfrReport("urn:docflow:sfr-report"),
    ;

    companion object {
        /**
         * associateBy keeps the later constant when two share a key, so keys must stay distinct or
         * the earlier constant becomes unreachable here; lookup goes by key, not by constant name.
         */
        val enumMap: Map<String, DocumentFlowType> = DocumentFlowType
            .values()
            .associateBy { it.key }
    }
}
