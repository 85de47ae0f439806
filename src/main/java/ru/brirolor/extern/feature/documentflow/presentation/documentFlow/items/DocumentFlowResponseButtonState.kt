/*
 * Models the response button as either hidden entirely or shown with text, loading, active and
 * visibility flags.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items

sealed class DocumentFlowResponseButtonState {
    object Gone : DocumentFlowResponseButtonState()

    /**
     * Only isLoading and isButtonVisible have defaults, so callers must pass text, activity and
     * description.
     */
    data class Visible(
        val isLoading: Boolean = false,
        val buttonText: String,
        val isButtonActive: Boolean,
        val isButtonVisible: Boolean = true,
        val description: CharSequence
    ) : DocumentFlowResponseButtonState()
}
