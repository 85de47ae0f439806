/*
 * Document flow summary with id, send date and status; a plain class, so equality is by reference.
 */
package ru.brirolor.extern.entity

import org.threeten.bp.OffsetDateTime

class DocumentFlowAggregateLight(
    val id: String,
    val title: String,
    val sendDate: OffsetDateTime,
    val statusInfo: DocumentFlowStatusInfo,
    val description: String,
    val organizationName: String,
    val documentFlowStatus: DocumentFlowStatusState
)
