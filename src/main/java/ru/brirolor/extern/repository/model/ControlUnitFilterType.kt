/*
 * Lists the control unit filter choices, each with its metric value string.
 */
package ru.brirolor.extern.repository.model

enum class ControlUnitFilterType(val metricValue: String) {
    All(""),
    Fns("fns"),
    Rosstat("rosstat"),
    Fss("fss"),
    Pfr("pfr")
}
