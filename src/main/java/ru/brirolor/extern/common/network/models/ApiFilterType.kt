package ru.brirolor.extern.common.network.models

/**
 * Document flow type as the docflows query takes it (typeName is the wire value).
 */
enum class ApiFilterType(val typeName: String) {
    Report("report"),
    Reconciliation("reconciliation"),
    Demand("demand"),
    Application("application"),
    Letter("letter"),
    Submission("submission"),
    Sedo("sedo"),
    SedoIncoming("sedo-incoming"),
    SedoOutgoing("sedo-outgoing")
}
