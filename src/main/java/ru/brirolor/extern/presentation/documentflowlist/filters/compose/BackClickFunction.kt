/*
 * Wraps a DocumentFlowFiltersComponent as a no-argument callback that forwards each call to
 * onBackClick.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.compose

import ru.brirolor.extern.store.documentflowlist.filters.DocumentFlowFiltersComponent

internal class BackClickFunction(
    private val component: DocumentFlowFiltersComponent
) : Function0<Unit> {
    override fun invoke() {
        component.onBackClick()
    }
}
