/*
 * Maps status key strings to constants; a missing key yields null from enumMap, not Unknown.
 */
package ru.brirolor.extern.common.shared.repository.model

enum class LegalStatus(val key: String) {
    IndividualEntrepreneur("individualEntrepreneur"),
    LegalEntity("legalEntity"),
    Person("person"),
    Unknown("unknown");

    companion object {
        val enumMap: Map<String, LegalStatus> = LegalStatus
            .values()
            .associateBy { it.key }
    }
}
