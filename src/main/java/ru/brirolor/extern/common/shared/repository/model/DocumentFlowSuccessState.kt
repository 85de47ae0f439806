/*
 * Success level of a document flow, declared from Failed to Successful.
 */
package ru.brirolor.extern.common.shared.repository.model

enum class DocumentFlowSuccessState {
    Failed,
    Neutral,
    Warning,
    Successful
}
