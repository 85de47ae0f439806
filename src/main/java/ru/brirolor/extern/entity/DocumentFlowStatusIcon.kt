/*
 * Icons that a document flow status can show, paired with a status type.
 */
package ru.brirolor.extern.entity

enum class DocumentFlowStatusIcon {
    Waiting,
    Failure,
    Success,
    Warning,
    Sending,
    Letter,
    Document,
    Broadcast
}
