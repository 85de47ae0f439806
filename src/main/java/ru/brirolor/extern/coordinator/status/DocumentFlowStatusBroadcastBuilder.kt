/*
 * Maps a document flow's status to broadcast status info by the status ordinal. Ordinals 3 and 7
 * give a Broadcast icon with the Neutral type, and ordinals 0–2 and 4–6 give null.
 */
package ru.brirolor.extern.coordinator.status

import kotlin.NoWhenBranchMatchedException

import ru.brirolor.extern.entity.DocumentFlowStatusIcon
import ru.brirolor.extern.entity.DocumentFlowStatusInfo
import ru.brirolor.extern.entity.DocumentFlowStatusType
import ru.brirolor.extern.repository.model.DocumentFlow

internal class DocumentFlowStatusBroadcastBuilder {

    fun createStatusInfo(source: DocumentFlow): DocumentFlowStatusInfo? {

        // A null status returns null before the ordinal is read, and any ordinal above 7 reaches
        // the throwing else branch.
        val status = source.status ?: return null
        // Statuses are matched by their ordinal position
        return when (status.ordinal) {

            0, 1, 2, 4, 5, 6
            -> null

            3, 7
            -> DocumentFlowStatusInfo(DocumentFlowStatusIcon.Broadcast, DocumentFlowStatusType.Neutral)

            else -> throw NoWhenBranchMatchedException()
        }
    }

}
