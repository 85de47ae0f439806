package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status.DocumentFlowCaptionDefaultBuilder
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status.DocumentFlowStatusBroadcastBuilder
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status.DocumentFlowStatusDefaultBuilder

/**
 * Each instance creates its own broadcast and default status builders instead of receiving them
 * through the constructor; the default caption builder is one shared object.
 */
class PlainBuilder(
    private val resourceProvider: ResourceProvider
) {
    val broadcastStatusBuilder = DocumentFlowStatusBroadcastBuilder()
    val defaultStatusBuilder = DocumentFlowStatusDefaultBuilder()
    val defaultCaptionBuilder = DocumentFlowCaptionDefaultBuilder
}
