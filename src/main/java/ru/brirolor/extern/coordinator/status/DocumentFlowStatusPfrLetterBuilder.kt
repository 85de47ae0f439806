/*
 * Maps a document flow's status ordinal to status info. Only ordinals 0 and 7 produce info, a
 * Sending icon with Neutral type. Ordinals 1–6 and a null status give null, and any other ordinal
 * throws NoWhenBranchMatchedException.
 */
package ru.brirolor.extern.coordinator.status

import kotlin.NoWhenBranchMatchedException

import ru.brirolor.extern.entity.DocumentFlowStatusIcon
import ru.brirolor.extern.entity.DocumentFlowStatusInfo
import ru.brirolor.extern.entity.DocumentFlowStatusType
import ru.brirolor.extern.repository.model.DocumentFlow

internal class DocumentFlowStatusPfrLetterBuilder {

    fun createStatusInfo(source: DocumentFlow): DocumentFlowStatusInfo? {

        // Reading the status once into a non-null local lets the when use its ordinal directly.
        val status = source.status ?: return null
        // Statuses are matched by their ordinal position
        return when (status.ordinal) {

            1,
            2,
            3,
            4,
            5,
            6
            -> {
                null
            }

            0,
            7
            -> {
                DocumentFlowStatusInfo(DocumentFlowStatusIcon.Sending, DocumentFlowStatusType.Neutral)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

}
