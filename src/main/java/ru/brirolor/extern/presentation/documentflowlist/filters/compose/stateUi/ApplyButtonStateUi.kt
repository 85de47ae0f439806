/*
 * Whether the filter screen's apply button is hidden, or shown along with its content.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.compose.stateUi

sealed class ApplyButtonStateUi {

    object ButtonInvisible : ApplyButtonStateUi()

    data class ButtonVisible(val visibleApplyButtonStateUI: VisibleApplyButtonStateUi) : ApplyButtonStateUi()
}
