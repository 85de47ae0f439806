/*
 * Holds four display strings for the document flow header: title, description, transport and
 * organization.
 */
package ru.brirolor.extern.presentation.documentflow.items

import ru.brirolor.extern.view.delegate.ViewModel

data class DocumentFlowHeaderVM(
        val title: String,
        val description: String,
        val transport: String,
        val organization: String
) : ViewModel
