/*
 * Wraps a plain flow's caption and description in a status block.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder

import ru.brirolor.design_compose_icons.mainSection.timeClock.TimeClock20Regular
import ru.brirolor.extern.common.shared.presentation.ExternColors
import ru.brirolor.extern.feature.documentflow.data.entity.DocumentFlowAggregateType
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items.DocumentFlowScreenUiItems

/**
 * The icon and its background are fixed as a clock on gray; only the caption and description come
 * from the flow, and they are passed through unchanged.
 */
class DocumentFlowPlainUiBuilder {

    /** A flow without documents: its status caption and description. */
    fun build(plain: DocumentFlowAggregateType.Plain): DocumentFlowScreenUiItems.Content.PlainUi =
        DocumentFlowScreenUiItems.Content.PlainUi(
            iconVector = TimeClock20Regular,
            iconBackgroundColor = ExternColors.gray,
            statusCaption = plain.caption,
            statusDescription = plain.description,
        )
}
