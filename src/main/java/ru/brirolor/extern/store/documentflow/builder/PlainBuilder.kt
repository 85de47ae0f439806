/*
 * Produces status info for a document flow by delegating to a default status builder and falling
 * back to a fixed status when that builder yields nothing. The status and caption builders are
 * created once per instance and held as private fields. The resource provider is only stored.
 */
package ru.brirolor.extern.store.documentflow.builder

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.coordinator.status.DocumentFlowCaptionDefaultBuilder
import ru.brirolor.extern.coordinator.status.DocumentFlowStatusBroadcastBuilder
import ru.brirolor.extern.coordinator.status.DocumentFlowStatusDefaultBuilder
import ru.brirolor.extern.coordinator.status.DocumentFlowStatusLetterBuilder
import ru.brirolor.extern.coordinator.status.DocumentFlowStatusPfrLetterBuilder
import ru.brirolor.extern.entity.DocumentFlowStatusIcon
import ru.brirolor.extern.entity.DocumentFlowStatusInfo
import ru.brirolor.extern.entity.DocumentFlowStatusType
import ru.brirolor.extern.repository.model.DocumentFlow

class PlainBuilder(private val resourceProvider: ResourceProvider) {

    private val letterStatusBuilder = DocumentFlowStatusLetterBuilder()

    private val pfrLetterStatusBuilder = DocumentFlowStatusPfrLetterBuilder()

    private val broadcastStatusBuilder = DocumentFlowStatusBroadcastBuilder()

    /**
     * Created once per PlainBuilder and reused by every createDefaultStatusInfo call.
     */
    private val defaultStatusBuilder = DocumentFlowStatusDefaultBuilder()

    private val defaultCaptionBuilder = DocumentFlowCaptionDefaultBuilder()

    fun createDefaultStatusInfo(flow: DocumentFlow): DocumentFlowStatusInfo {
        return defaultStatusBuilder.createStatusInfo(documentFlow = flow)
                ?: run {
                    DocumentFlowStatusInfo(DocumentFlowStatusIcon.Waiting, DocumentFlowStatusType.Neutral)
                }
    }
}
