/*
 * Pairs a status icon with its status type for Plain document flows.
 */
package ru.brirolor.extern.entity

data class DocumentFlowStatusInfo(
    val icon: DocumentFlowStatusIcon,
    val type: DocumentFlowStatusType
)
