/*
 * Adapts a DocumentFlowFiltersComponent to a Boolean callback that hands each new multiuser mode
 * value to onMultiuserModeClick.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.compose

import ru.brirolor.extern.store.documentflowlist.filters.DocumentFlowFiltersComponent

internal class MultiuserModeChangeFunction(
    private val component: DocumentFlowFiltersComponent
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        component.onMultiuserModeClick(value)
    }
}
