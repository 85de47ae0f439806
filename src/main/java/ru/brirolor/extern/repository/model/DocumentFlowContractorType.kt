/*
 * Names the contractor's side of a flow: sender or recipient.
 */
package ru.brirolor.extern.repository.model

/**
 * The key argument has no val, so it is not readable afterwards.
 */
enum class DocumentFlowContractorType(key: String) {
    Sender("sender"),
    Recipient("recipient")
}
