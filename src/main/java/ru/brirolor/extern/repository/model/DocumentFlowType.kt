/*
 * Classifies document flows by URN key and resolves a key string back to its entry through the
 * companion map.
 */
package ru.brirolor.extern.repository.model

enum class DocumentFlowType(val key: String) {
    FnsReport("urn:docflow:fns534-report"),
    FnsIon("urn:docflow:fns534-ion"),
    FnsLetter("urn:docflow:fns534-letter"),
    FnsCuLetter("urn:docflow:fns534-cu-letter"),
    FnsCuBroadcast("urn:docflow:fns534-cu-broadcast"),
    FnsSubmission("urn:docflow:fns534-submission"),
    FnsDemand("urn:docflow:fns534-demand"),
    FnsApplication("urn:docflow:fns534-application"),
    StatReport("urn:docflow:stat-report"),
    StatLetter("urn:docflow:stat-letter"),
    StatCuLetter("urn:docflow:stat-cu-letter"),
    StatCuBroadcast("urn:docflow:stat-cu-broadcast"),
    PfrReport("urn:docflow:pfr-report"),
    PfrLetter("urn:docflow:pfr-letter"),
    PfrCuLetter("urn:docflow:pfr-cu-letter"),
    PfrIos("urn:docflow:pfr-ios"),
    PfrAncillary("urn:docflow:pfr-ancillary"),
    FssReport("urn:docflow:fss-report"),
    OvedConfirmation("urn:docflow:oved-confirmation");

    companion object {
        /**
         * Built once when the companion loads. Every key is distinct, so no entry is shadowed, and
         * get on an unknown key returns null.
         */
        val enumMap: Map<String, DocumentFlowType> = values().map { it.key to it }.toMap()
    }
}
