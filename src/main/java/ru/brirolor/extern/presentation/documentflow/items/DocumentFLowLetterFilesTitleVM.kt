/*
 * Carries a single title string as one ViewModel item in an adapter list.
 */
package ru.brirolor.extern.presentation.documentflow.items

import ru.brirolor.extern.view.delegate.ViewModel

class DocumentFLowLetterFilesTitleVM(
        val title: String
) : ViewModel
