/*
 * Maps a document flow's status ordinal to letter status info and never looks at the success
 * state. Ordinals 0 and 2 give Sending with Neutral, 3 and 7 give Letter with Neutral, and 5 and 6
 * give Failure with Error. Ordinals 1 and 4 and a null status give null, and any ordinal above 7
 * throws.
 */
package ru.brirolor.extern.coordinator.status

import kotlin.NoWhenBranchMatchedException

import ru.brirolor.extern.entity.DocumentFlowStatusIcon
import ru.brirolor.extern.entity.DocumentFlowStatusInfo
import ru.brirolor.extern.entity.DocumentFlowStatusType
import ru.brirolor.extern.repository.model.DocumentFlow

internal class DocumentFlowStatusLetterBuilder {

    fun createStatusInfo(flow: DocumentFlow): DocumentFlowStatusInfo? {

        val neutralType = DocumentFlowStatusType.Neutral
        // Statuses are matched by their ordinal position
        return when ((flow.status ?: return null).ordinal) {

            0,
            2 -> {
                DocumentFlowStatusInfo(DocumentFlowStatusIcon.Sending, neutralType)
            }

            // These two ordinals give no info, the same result as a missing status.
            1,
            4 -> {
                null
            }

            3,
            7 -> {
                DocumentFlowStatusInfo(DocumentFlowStatusIcon.Letter, neutralType)
            }

            5,
            6 -> {
                DocumentFlowStatusInfo(DocumentFlowStatusIcon.Failure, DocumentFlowStatusType.Error)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

}
