/*
 * Plain holder for a document flow summary; being a regular class, it compares by identity.
 */
package ru.brirolor.extern.common.shared.entity

import org.threeten.bp.OffsetDateTime

class DocumentFlowAggregateLight(
    val id: String,
    val title: String,
    val sendDate: OffsetDateTime,
    val statusInfo: DocumentFlowStatusInfo?,
    val description: String,
    val organizationName: String,
    val documentFlowStatus: DemandActionState
)
