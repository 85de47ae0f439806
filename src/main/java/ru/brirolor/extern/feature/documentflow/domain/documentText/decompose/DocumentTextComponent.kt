/*
 * Defines the contract for the document text screen: one observable state and two user actions.
 * The companion's empty factory returns an implementation whose state stays at the given value and
 * whose actions do nothing.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentText.decompose

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DocumentTextScreenState

interface DocumentTextComponent : BaseScreenComponent {

    /** Screen state */
    val state: StateFlow<DocumentTextScreenState>

    /** Navigate screen back */
    fun onNavigateBack()

    /** Share screen content  */
    fun onShareClicked()

    companion object {
        /** Component with a fixed state that ignores all actions */
        fun empty(initialState: DocumentTextScreenState): DocumentTextComponent = object : DocumentTextComponent {
            // Nothing keeps a reference to this MutableStateFlow to update it, so the value stays
            // initialState.
            override val state: StateFlow<DocumentTextScreenState> = MutableStateFlow(initialState)

            override fun onNavigateBack() {
                // no-op
            }

            override fun onShareClicked() {
                // no-op
            }
        }
    }
}
