/*
 * Filter types for control units, each with a metricValue string; All's value is empty.
 */
package ru.brirolor.extern.common.shared.repository.model

enum class ControlUnitFilterType(val metricValue: String) {

    All(""),

    Fns("fns"),

    Rosstat("stat"),

    Fss("fss"),

    Pfr("pfr"),

    Sfr("sfr");

    companion object {

        /**
         * A lazily built list of entries in declaration order.
         */
        val values by lazy {
            listOf(All, Fns, Rosstat, Fss, Pfr, Sfr)
        }
    }
}
