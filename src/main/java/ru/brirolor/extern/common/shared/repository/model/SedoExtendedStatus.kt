package ru.brirolor.extern.common.shared.repository.model

/**
 * Result of a SEDO demand reply over all its documents.
 */
enum class SedoExtendedStatus {
    CompletelySuccessful,
    PartiallySuccessful,
    PartiallyUnsuccessful,
    CompletelyUnsuccessful
}
