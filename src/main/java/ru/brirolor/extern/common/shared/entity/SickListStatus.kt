/*
 * Statuses with three-digit string codes; enumMap maps each code back to its constant, so "030"
 * gives Closed.
 */
package ru.brirolor.extern.common.shared.entity

enum class SickListStatus(val key: String) {
    Opened(key = "010"),
    Continued(key = "020"),
    Closed(key = "030"),
    Cancelled(key = "090"),
    ToMSE(key = "040"),
    MseAdded(key = "050");

    companion object {
        @JvmField
        val enumMap = values().associateBy { it.key }
    }
}
