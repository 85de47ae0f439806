/*
 * Immutable state for one filter row: its type, display text and whether it is selected.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.documenttype

import ru.brirolor.extern.common.shared.repository.model.DocumentFlowFilterType

data class DocumentTypeViewModel(
        val documentFlowFilterType: DocumentFlowFilterType,
        val text: String,
        val isSelected: Boolean
)
