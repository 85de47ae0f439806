/*
 * Forwards a Material date picker's confirmed selection unchanged to DateChangedHandler, which
 * then casts it to a Long date.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.util

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class DatePickerPositiveButtonListener(
    private val function: DateChangedHandler
) : MaterialPickerOnPositiveButtonClickListener<Any> {
    override fun onPositiveButtonClick(selection: Any?) {
        function.invoke(selection)
    }
}
