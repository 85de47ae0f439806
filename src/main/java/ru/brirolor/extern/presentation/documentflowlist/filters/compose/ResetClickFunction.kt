/*
 * Wraps a DocumentFlowFiltersComponent as a no-argument callback that forwards each call to
 * onResetClick.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.compose

import ru.brirolor.extern.store.documentflowlist.filters.DocumentFlowFiltersComponent

internal class ResetClickFunction(
    private val component: DocumentFlowFiltersComponent
) : Function0<Unit> {
    override fun invoke() {
        component.onResetClick()
    }
}
