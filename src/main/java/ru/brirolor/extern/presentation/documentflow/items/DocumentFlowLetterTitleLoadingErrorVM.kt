/*
 * A stateless singleton item, so all occurrences in a list are one and the same instance.
 */
package ru.brirolor.extern.presentation.documentflow.items

import ru.brirolor.extern.view.delegate.ViewModel

object DocumentFlowLetterTitleLoadingErrorVM : ViewModel
