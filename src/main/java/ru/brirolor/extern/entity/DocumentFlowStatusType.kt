/*
 * Severity categories of a document flow status, paired with an icon in DocumentFlowStatusInfo.
 */
package ru.brirolor.extern.entity

enum class DocumentFlowStatusType {
    Error,
    Success,
    Warning,
    Neutral
}
