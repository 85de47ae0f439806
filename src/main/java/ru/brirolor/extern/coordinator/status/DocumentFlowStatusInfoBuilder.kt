/*
 * Holds one instance of each status builder class in this package. The instances are created
 * eagerly when the holder is constructed and are exposed as read-only properties. The holder
 * itself chooses no builder and maps nothing.
 */
package ru.brirolor.extern.coordinator.status

internal class DocumentFlowStatusInfoBuilder
{

    // Each holder gets its own builder instances, and none are shared between holders.
    val defaultStatusBuilder = DocumentFlowStatusDefaultBuilder()
    val reportStatusBuilder = DocumentFlowStatusReportBuilder()
    val letterStatusBuilder = DocumentFlowStatusLetterBuilder()
    val fnsIonStatusBuilder = DocumentFlowStatusFnsIonBuilder()
    val pfrIosStatusBuilder = DocumentFlowStatusPfrIosBuilder()
    val pfrLetterStatusBuilder = DocumentFlowStatusPfrLetterBuilder()
    val pfrAncillaryStatusBuilder = DocumentFlowStatusPfrAncillaryBuilder()
    val broadcastStatusBuilder = DocumentFlowStatusBroadcastBuilder()
    val demandStatusBuilder = DocumentFlowStatusDemandBuilder()
    val submissionStatusBuilder = DocumentFlowStatusSubmissionBuilder()
    val applicationStatusBuilder = DocumentFlowStatusApplicationBuilder()
    val ovedConfirmationStatusBuilder = DocumentFlowStatusOvedConfirmationBuilder()

}
