/*
 * Maps a document flow to a broadcast-style status icon and type, or to null when the flow's
 * status does not qualify. The single method reads only flow.status and ignores successState. The
 * class keeps no fields, so calls do not depend on each other.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status

import ru.brirolor.extern.common.shared.entity.DocumentFlowStatusIcon
import ru.brirolor.extern.common.shared.entity.DocumentFlowStatusInfo
import ru.brirolor.extern.common.shared.entity.DocumentFlowStatusType
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowStatus
import ru.brirolor.extern.feature.documentflow.data.repository.model.DocumentFlow

class DocumentFlowStatusBroadcastBuilder {

    /**
     * Received and Finished both map to a Broadcast icon with neutral type. Any other status,
     * including null, gives null.
     */
    fun createStatusInfo(flow: DocumentFlow): DocumentFlowStatusInfo? {

        // Example: a flow with status Sent falls to the else branch and yields null, whatever its
        // successState.
        return when (flow.status) {
            DocumentFlowStatus.Received,
            DocumentFlowStatus.Finished -> {
                val icon = DocumentFlowStatusIcon.Broadcast
                val type = DocumentFlowStatusType.Neutral

                DocumentFlowStatusInfo(icon, type)
            }

            else -> null
        }

    }

}
