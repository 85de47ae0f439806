/*
 * Receipt statuses keyed by string; enumMap finds a status by its key, so "Waiting" gives Opened.
 */
package ru.brirolor.extern.common.shared.entity

enum class ReceiptStatus(val key: String) {
    Opened("Waiting"),
    Accepted("Accepted"),
    Rejected("Rejected"),
    Warning("Warning"),
    AcceptedDeferred("AcceptedDeferred");

    companion object {
        @JvmField
        val enumMap = values().associateBy { it.key }
    }
}
