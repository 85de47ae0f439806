/*
 * Chooses an icon and a type for a document flow from its status ordinal and, for the last three
 * statuses, from its success state ordinal. Ordinals 0–4 produce info only when the success state
 * equals Neutral: Waiting for 0–2 and Letter for 3–4, otherwise null. Ordinals 5–7 switch on the
 * success state ordinal instead of comparing it with Neutral.
 */
package ru.brirolor.extern.coordinator.status

import kotlin.NoWhenBranchMatchedException

import ru.brirolor.extern.entity.DocumentFlowStatusIcon
import ru.brirolor.extern.entity.DocumentFlowStatusInfo
import ru.brirolor.extern.entity.DocumentFlowStatusType
import ru.brirolor.extern.repository.model.DocumentFlow
import ru.brirolor.extern.repository.model.DocumentFlowSuccessState

internal class DocumentFlowStatusDefaultBuilder {

    /**
     * A null status returns null at once, and a status ordinal above 7 throws
     * NoWhenBranchMatchedException.
     */
    fun createStatusInfo(flow: DocumentFlow): DocumentFlowStatusInfo? {

        val waitingIcon = DocumentFlowStatusIcon.Waiting
        val neutralState = DocumentFlowSuccessState.Neutral
        val neutralType = DocumentFlowStatusType.Neutral

        // Statuses and success states are matched by their ordinal position
        return when ((flow.status ?: return null).ordinal) {

            // Ordinal 0 and ordinals 1–2 give the same result, so editing one of these branches
            // does not change the other.
            0 -> {
                // Equality with Neutral is false for a null success state, so a missing state
                // gives null here rather than throwing.
                if (flow.successState == neutralState)
                {
                    DocumentFlowStatusInfo(waitingIcon, neutralType)
                }
                else null
            }

            1,
            2
            -> {
                if (flow.successState == neutralState)
                {
                    DocumentFlowStatusInfo(waitingIcon, neutralType)
                }
                else null
            }

            3,
            4
            -> {
                if (flow.successState == neutralState)
                {
                    DocumentFlowStatusInfo(DocumentFlowStatusIcon.Letter, neutralType)
                }
                else null
            }

            5,
            6,
            7
            -> {
                val successIcon = DocumentFlowStatusIcon.Success
                // A null success state makes the whole method return null; otherwise, for example,
                // status 6 with success ordinal 2 gives a Success icon with Warning type.
                when ((flow.successState ?: return null).ordinal)
                {
                    // Success ordinal 0 maps to Failure with Error, and ordinal 1 maps back to
                    // Waiting with Neutral. An ordinal above 3 throws.
                    0 ->
                        DocumentFlowStatusInfo(DocumentFlowStatusIcon.Failure, DocumentFlowStatusType.Error)
                    1 ->
                        DocumentFlowStatusInfo(waitingIcon, neutralType)
                    2 ->
                        DocumentFlowStatusInfo(successIcon, DocumentFlowStatusType.Warning)
                    3 ->
                        DocumentFlowStatusInfo(successIcon, DocumentFlowStatusType.Success)
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

}
