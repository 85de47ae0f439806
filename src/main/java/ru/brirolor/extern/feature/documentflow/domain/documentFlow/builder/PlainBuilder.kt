package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status.DocumentFlowCaptionDefaultBuilder
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status.DocumentFlowStatusBroadcastBuilder
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status.DocumentFlowStatusDefaultBuilder

/**
 * Each instance creates its own broadcast status, default status and default caption builders
 * instead of receiving them through the constructor.
 */
internal class PlainBuilder(
    private val resourceProvider: ResourceProvider
) {
    val broadcastStatusBuilder = DocumentFlowStatusBroadcastBuilder()
    val defaultStatusBuilder = DocumentFlowStatusDefaultBuilder()
    val defaultCaptionBuilder = DocumentFlowCaptionDefaultBuilder()
}
