package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status.DocumentFlowCaptionDefaultBuilder

/**
 * Each instance creates its own broadcast status, default status and default caption builders
 * instead of receiving them through the constructor.
 */
class PlainBuilder(
    private val resourceProvider: ResourceProvider
) {
    val defaultCaptionBuilder = DocumentFlowCaptionDefaultBuilder
}
