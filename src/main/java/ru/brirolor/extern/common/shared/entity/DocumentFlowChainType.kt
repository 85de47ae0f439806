/*
 * Five states of a document flow chain; the neutral ones split into finished and in progress.
 */
package ru.brirolor.extern.common.shared.entity

enum class DocumentFlowChainType {
    Success,
    Fail,
    Warning,
    NeutralFinished,
    NeutralInProgress
}
