/*
 * Set of legal status kinds, each tied to a fixed string key.
 */
package ru.brirolor.extern.repository.model

enum class LegalStatus(val key: String) {
    IndividualEntrepreneur("individualEntrepreneur"),
    LegalEntity("legalEntity"),
    Person("person"),
    Unknown("unknown");

    companion object {
        /**
         * Built once from values(); looking up a key that is not listed gives null, not Unknown.
         */
        val enumMap = values().map { it.key to it }.toMap()
    }
}
