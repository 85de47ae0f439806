/*
 * Common docflow statuses, each keyed by a URN that starts with urn:docflow-common-status:.
 */
package ru.brirolor.extern.common.shared.repository.model

/**
 * Keys are full URN strings.
 */
enum class DocumentFlowStatus(val key: String) {
    Sent("urn:docflow-common-status:sent"),
    Arrived("urn:docflow-common-status:arrived"),
    Delivered("urn:docflow-common-status:delivered"),
    Received("urn:docflow-common-status:received"),
    Processed("urn:docflow-common-status:processed"),
    /**
     * Key words are hyphenated, so a key cannot be matched against the enum name.
     */
    ResponseArrived("urn:docflow-common-status:response-arrived"),
    ResponseProcessed("urn:docflow-common-status:response-processed"),
    Finished("urn:docflow-common-status:finished")
}
