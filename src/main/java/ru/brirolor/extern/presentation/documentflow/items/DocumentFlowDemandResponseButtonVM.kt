/*
 * Models the response button as either Gone or Visible. Visible carries the text, the description
 * and the loading, active and visible flags. A Visible with isButtonVisible false still carries
 * its description, so callers must handle both subclasses.
 */
package ru.brirolor.extern.presentation.documentflow.items

import ru.brirolor.extern.view.delegate.ViewModel

sealed class DocumentFlowDemandResponseButtonVM : ViewModel {
    object Gone : DocumentFlowDemandResponseButtonVM()

    data class Visible(
            val isLoading: Boolean = false,
            val buttonText: String,
            val isButtonActive: Boolean,
            val isButtonVisible: Boolean = true,
            val description: CharSequence
    ) : DocumentFlowDemandResponseButtonVM()
}
