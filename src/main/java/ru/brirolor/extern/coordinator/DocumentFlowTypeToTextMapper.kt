/*
 * Turns a document's type, together with its flow's success state, into the title shown in the
 * toolbar. It matches on the DocumentType ordinal, with three kinds of result: null for no title,
 * an empty string, or a string resource loaded through resourceProvider. Only ordinal 59 also
 * depends on the success state. Ordinals 0 through 84 each have a branch, so only a constant
 * declared after the 85th reaches the throwing else. The public overload unpacks a document and a
 * flow for the private one, which DocumentAggregateBuilder uses as its default chain title.
 */
package ru.brirolor.extern.coordinator

import kotlin.NoWhenBranchMatchedException
import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.R
import ru.brirolor.extern.repository.model.Document
import ru.brirolor.extern.repository.model.DocumentFlow
import ru.brirolor.extern.repository.model.DocumentFlowStatus
import ru.brirolor.extern.repository.model.DocumentFlowSuccessState
import ru.brirolor.extern.repository.model.DocumentType

class DocumentFlowTypeToTextMapper(val resourceProvider: ResourceProvider) {

    /**
     * Возвращает заголовок документа по его типу и состоянию потока документов
     */
    fun getDocumentFlowTitleForToolbar(document: Document, flow: DocumentFlow): String? {
        // Takes the type from the document, and the status and success state from the flow.
        return getDocumentFlowTitleForToolbar(document.type, flow.status, flow.successState)
    }

    /**
     * Matching on ordinals ties each title to a constant's position in DocumentType. Inserting,
     * removing or reordering constants there silently shifts titles to other types, with no
     * compile error.
     */
    private fun getDocumentFlowTitleForToolbar(documentType: DocumentType?, status: DocumentFlowStatus, successState: DocumentFlowSuccessState?) : String? {
        // ветки идут в порядке объявления констант DocumentType
        return when (documentType?.ordinal) {

            // A document with no type gets a null title.
            null -> null

            // These ordinals also give null, meaning no title at all.
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9,
            51, 52, 53, 54 -> null

            // These ordinals give an empty string rather than null, so callers that tell the two
            // apart see a present but blank title.
            11, 12, 19, 22, 23, 29, 37, 44,
            56, 57, 60, 67, 71, 72, 74 -> ""

            // Each titled branch fetches its string from resourceProvider at call time. This class
            // caches nothing, so ordinal 10, for example, reads fns534Report_title on every call.
            10 -> resourceProvider.getString(R.string.fns534Report_title)
            13 -> resourceProvider.getString(R.string.fns534ReportDateConfirmation_title)
            14 -> resourceProvider.getString(R.string.fns534ReportReceipt_title)
            15 -> resourceProvider.getString(R.string.fns534ReportAcceptanceResultPositive_title)
            16 -> resourceProvider.getString(R.string.fns534ReportAcceptanceResultNegative_title)
            17 -> resourceProvider.getString(R.string.fns534ReportProcessingResultOk_title)
            18 -> resourceProvider.getString(R.string.fns534ReportProcessingResultPrecise_title)
            20 -> resourceProvider.getString(R.string.fns534Report2ndflRegistry_title)
            21 -> resourceProvider.getString(R.string.fns534SubmissionMessage_title)
            24 -> resourceProvider.getString(R.string.fns534SubmissionDateConfirmation_title)
            25 -> resourceProvider.getString(R.string.fns534SubmissionReceipt_title)
            26 -> resourceProvider.getString(R.string.fns534SubmissionResultPositive_title)
            27 -> resourceProvider.getString(R.string.fns534SubmissionResultNegative_title)
            28 -> resourceProvider.getString(R.string.fns534Application_title)
            30 -> resourceProvider.getString(R.string.fns534ApplicationDateConfirmation_title)
            31 -> resourceProvider.getString(R.string.fns534ApplicationReceipt_title)
            32 -> resourceProvider.getString(R.string.fns534ApplicationAcceptanceResultPositive_title)
            33 -> resourceProvider.getString(R.string.fns534ApplicationAcceptanceResultNegative_title)
            34 -> resourceProvider.getString(R.string.fns534ApplicationProcessingResultPositive_title)
            35 -> resourceProvider.getString(R.string.fns534ApplicationProcessingResultNegative_title)
            36 -> resourceProvider.getString(R.string.fns534IonRequest_title)
            38 -> resourceProvider.getString(R.string.fns534IonDateConfirmation_title)
            39 -> resourceProvider.getString(R.string.fns534IonReceipt_title)
            40 -> resourceProvider.getString(R.string.fns534IonAcceptanceResultPositive_title)
            41 -> resourceProvider.getString(R.string.fns534IonAcceptanceResultNegative_title)
            42 -> resourceProvider.getString(R.string.fns534IonResponce_title)
            43 -> resourceProvider.getString(R.string.statReport_title)
            45 -> resourceProvider.getString(R.string.statReportDateConfirmation_title)
            46 -> resourceProvider.getString(R.string.statReportReceipt_title)
            47 -> resourceProvider.getString(R.string.statReportProtocolV2Positive_title)
            48 -> resourceProvider.getString(R.string.statReportProtocolV2Negative_title)
            49 -> resourceProvider.getString(R.string.statReportProtocolV2Precise_title)
            50 -> resourceProvider.getString(R.string.statReportProtocolV2Reject_title)
            55 -> resourceProvider.getString(R.string.pfrReport_title)
            58 -> resourceProvider.getString(R.string.pfrReportAcknowledgement_title)
            // A null success state, or any state other than the first declared constant, gives
            // pfrReportProtocol_title. Only a success state with ordinal 0 selects
            // pfrReportProtocol_failed_title.
            59 -> if (successState == null || successState.ordinal != 0)
                resourceProvider.getString(R.string.pfrReportProtocol_title)
            else
                resourceProvider.getString(R.string.pfrReportProtocol_failed_title)
            61 -> resourceProvider.getString(R.string.pfrReportErrorDescription_title)
            62 -> resourceProvider.getString(R.string.pfrReportV2_title)
            63 -> resourceProvider.getString(R.string.pfrReportAcknowledgementV2_title)
            64 -> resourceProvider.getString(R.string.pfrReportDeclineNotice_title)
            65 -> resourceProvider.getString(R.string.pfrReportProtocolCheck_title)
            66 -> resourceProvider.getString(R.string.pfrReportProtocolRefinementNotice_title)
            68 -> resourceProvider.getString(R.string.pfrIosRequest_title)
            69 -> resourceProvider.getString(R.string.pfrIosRequestAcknowledgement_title)
            70 -> resourceProvider.getString(R.string.pfrIosResponse_title)
            73 -> resourceProvider.getString(R.string.pfrAncillaryDocument_title)
            75 -> resourceProvider.getString(R.string.pfrAncillaryDeliveryNotice_title)
            76 -> resourceProvider.getString(R.string.pfrAncillaryRejectionNotice_title)
            77 -> resourceProvider.getString(R.string.pfrAncillaryReceptionResultPositive_title)
            78 -> resourceProvider.getString(R.string.pfrAncillaryReceptionResultNegative_title)
            79 -> resourceProvider.getString(R.string.fssReport_title)
            80 -> resourceProvider.getString(R.string.fssReportDateConfirmation_title)
            81 -> resourceProvider.getString(R.string.fssReportError_title)
            82 -> resourceProvider.getString(R.string.fssReportErrorReceipt_title)
            83 -> resourceProvider.getString(R.string.fssReportReceipt_title)
            // Ordinal 84 is the highest one handled. Any later DocumentType constant falls to the
            // else branch, and its NoWhenBranchMatchedException propagates to callers such as
            // DocumentAggregateBuilder.buildChain.
            84 -> resourceProvider.getString(R.string.fssOvedConfirmationRequest_title)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
