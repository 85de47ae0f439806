/*
 * Gathers the status builders for each kind of document flow into one object, so a caller takes a
 * single dependency and reaches each builder through its own property. The class holds no logic:
 * choosing the builder that fits a flow and calling it are left to the code using this object.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status

/**
 * All sixteen constructor parameters are read-only properties, so the set of builders stays fixed
 * for the life of this object.
 */
class DocumentFlowStatusInfoBuilder(
    val defaultStatusBuilder: DocumentFlowStatusDefaultBuilder,
    val reportStatusBuilder: DocumentFlowStatusReportBuilder,
    val letterStatusBuilder: DocumentFlowStatusLetterBuilder,
    val fnsIonStatusBuilder: DocumentFlowStatusFnsIonBuilder,
    val pfrIosStatusBuilder: DocumentFlowStatusPfrIosBuilder,
    val pfrLetterStatusBuilder: DocumentFlowStatusPfrLetterBuilder,
    val pfrAncillaryStatusBuilder: DocumentFlowStatusPfrAncillaryBuilder,
    val broadcastStatusBuilder: DocumentFlowStatusBroadcastBuilder,
    val demandStatusBuilder: DocumentFlowStatusDemandBuilder,
    val submissionStatusBuilder: DocumentFlowStatusSubmissionBuilder,
    val applicationStatusBuilder: DocumentFlowStatusApplicationBuilder,
    val ovedConfirmationStatusBuilder: DocumentFlowStatusOvedConfirmationBuilder,
    val documentFlowStatusSedoBuilder: DocumentFlowStatusSedoBuilder,
    val documentFlowStatusSedoDemandBuilder: DocumentFlowStatusSedoDemandBuilder,
    val documentFlowStatusSedoDemandReplyBuilder: DocumentFlowStatusSedoDemandReplyBuilder,
    val documentFlowSedoFssBillingInformationBuilder: DocumentFlowSedoFssBillingInformationBuilder
    ) {

}
