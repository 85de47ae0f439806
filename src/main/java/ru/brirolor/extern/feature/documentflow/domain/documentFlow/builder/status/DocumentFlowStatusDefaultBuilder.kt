/*
 * Turns a document flow's status and success state into the icon and type pair shown for it, or
 * into null when no pair applies. The single method switches first on status, then on
 * successState, and assigns at most one result to a local variable that it returns at the end. The
 * early statuses give a result only for a Neutral state. The response and finished statuses map
 * each success state to its own icon and type. The class keeps no fields, so calls do not depend
 * on each other.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status

import ru.brirolor.extern.common.shared.entity.DocumentFlowStatusIcon
import ru.brirolor.extern.common.shared.entity.DocumentFlowStatusInfo
import ru.brirolor.extern.common.shared.entity.DocumentFlowStatusType
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowStatus
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowSuccessState
import ru.brirolor.extern.feature.documentflow.data.repository.model.DocumentFlow

class DocumentFlowStatusDefaultBuilder {

    fun createStatusInfo(flow: DocumentFlow): DocumentFlowStatusInfo? {
        // Stays null unless a matching inner branch assigns it, so any unmatched combination
        // returns null.
        var statusInfo: DocumentFlowStatusInfo? = null

        when (flow.status) {
            // A null status returns null without looking at successState.
            null -> {}
            DocumentFlowStatus.Sent -> {
                // Example: Sent with Neutral gives Waiting and Neutral, while Sent with Successful
                // takes the empty else branch and returns null.
                when (flow.successState) {
                    DocumentFlowSuccessState.Neutral -> {
                        val icon = DocumentFlowStatusIcon.Waiting
                        val type = DocumentFlowStatusType.Neutral

                        statusInfo = DocumentFlowStatusInfo(icon, type)
                    }
                    else -> {}
                }
            }
            // Arrived and Delivered produce the same Waiting result as Sent. Both branches
            // leave the result null for any non-Neutral successState.
            DocumentFlowStatus.Arrived,
            DocumentFlowStatus.Delivered -> {
                when (flow.successState) {
                    DocumentFlowSuccessState.Neutral -> {
                        val icon = DocumentFlowStatusIcon.Waiting
                        val type = DocumentFlowStatusType.Neutral

                        statusInfo = DocumentFlowStatusInfo(icon, type)
                    }
                    else -> {}
                }
            }
            // Received and Processed show the Letter icon instead of Waiting, and only when
            // successState is Neutral.
            DocumentFlowStatus.Received,
            DocumentFlowStatus.Processed -> {
                when (flow.successState) {
                    DocumentFlowSuccessState.Neutral -> {
                        val icon = DocumentFlowStatusIcon.Letter
                        val type = DocumentFlowStatusType.Neutral

                        statusInfo = DocumentFlowStatusInfo(icon, type)
                    }
                    else -> {}
                }
            }
            // Example: Finished with Successful gives the Success icon with Success type, and
            // Finished with Failed gives Failure with Error.
            DocumentFlowStatus.ResponseArrived,
            DocumentFlowStatus.ResponseProcessed,
            DocumentFlowStatus.Finished -> {
                // This when is assigned as an expression, so it must cover every case; null and
                // the four states below are therefore all the values successState can hold.
                statusInfo = when (flow.successState) {
                    null -> null
                    // A Neutral state still shows Waiting, even when the flow has finished.
                    DocumentFlowSuccessState.Neutral -> {
                        val icon = DocumentFlowStatusIcon.Waiting
                        val type = DocumentFlowStatusType.Neutral

                        DocumentFlowStatusInfo(icon, type)
                    }
                    // Within this method, only Failed produces the Failure icon and Error type.
                    DocumentFlowSuccessState.Failed -> {
                        val icon = DocumentFlowStatusIcon.Failure
                        val type = DocumentFlowStatusType.Error

                        DocumentFlowStatusInfo(icon, type)
                    }
                    // Warning reuses the Success icon but with Warning type, so only the type
                    // tells Warning apart from Successful.
                    DocumentFlowSuccessState.Warning -> {
                        val icon = DocumentFlowStatusIcon.Success
                        val type = DocumentFlowStatusType.Warning

                        DocumentFlowStatusInfo(icon, type)
                    }
                    DocumentFlowSuccessState.Successful -> {
                        val icon = DocumentFlowStatusIcon.Success
                        val type = DocumentFlowStatusType.Success

                        DocumentFlowStatusInfo(icon, type)
                    }
                }
            }
        }

        return statusInfo
    }

}
