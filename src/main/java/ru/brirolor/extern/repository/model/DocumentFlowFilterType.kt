/*
 * Filter choices for flow lists, each with a metric string; All's is empty.
 */
package ru.brirolor.extern.repository.model

enum class DocumentFlowFilterType(val metricValue: String) {
    All(""),
    Report("report"),
    Demand("demand"),
    Letter("letter"),
    Reconciliation("reconciliation"),
    Application("application"),
    Submission("submission")
}
