/*
 * Extended document flow statuses, each keyed by a URN string.
 */
package ru.brirolor.extern.common.shared.repository.model

enum class DocumentFlowExtendedStatus(
    val key: String
) {
    /** Статус: Частично отправлен */
    PartiallySuccessful(key = "urn:docflow-extended-status:partially-successful");

    companion object {

        /**
         * Looks up a status by its exact key; unknown keys give null.
         */
        val enumMap = values().associateBy(DocumentFlowExtendedStatus::key)
    }
}
