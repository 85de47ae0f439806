/*
 * Maps the status of a letter document flow to the icon and tone shown for it, or to no status
 * info at all. The mapping sits in a companion function, so callers use it without an instance.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status

import ru.brirolor.extern.common.shared.entity.DocumentFlowStatusIcon
import ru.brirolor.extern.common.shared.entity.DocumentFlowStatusInfo
import ru.brirolor.extern.common.shared.entity.DocumentFlowStatusType
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowStatus
import ru.brirolor.extern.feature.documentflow.data.repository.model.DocumentFlow

class DocumentFlowStatusLetterBuilder {
    companion object {
        @JvmStatic
        fun createStatusInfo(flow: DocumentFlow) = when (flow.status) {
            // The when is used as a value and has no else branch, so every status value must
            // appear in some branch, and adding one breaks compilation until it is mapped. A null
            // status, Arrived and Processed all give null, which callers must handle.
            null, DocumentFlowStatus.Arrived, DocumentFlowStatus.Processed -> null
            DocumentFlowStatus.Sent, DocumentFlowStatus.Delivered -> DocumentFlowStatusInfo(
                DocumentFlowStatusIcon.Sending,
                DocumentFlowStatusType.Neutral,
            )
            // Any response on a letter counts as a failure, whether it has only arrived or has
            // already been processed.
            DocumentFlowStatus.ResponseArrived, DocumentFlowStatus.ResponseProcessed -> DocumentFlowStatusInfo(
                DocumentFlowStatusIcon.Failure,
                DocumentFlowStatusType.Error,
            )
            // A received letter is shown the same as a finished one.
            DocumentFlowStatus.Received, DocumentFlowStatus.Finished -> DocumentFlowStatusInfo(
                DocumentFlowStatusIcon.Letter,
                DocumentFlowStatusType.Neutral,
            )
        }
    }

}
