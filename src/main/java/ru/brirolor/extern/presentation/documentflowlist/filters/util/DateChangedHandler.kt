/*
 * Adapts an untyped picker selection to a Long date callback; the selection must be a Long.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.util

class DateChangedHandler(
    private val onDateChanged: (Date: Long) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(selection: Any?) {
        onDateChanged.invoke(selection as Long)
    }
}
