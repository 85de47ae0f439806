/*
 * Status item with an optional type and icon and a required caption and description; as a data
 * class, it compares by all four values.
 */
package ru.brirolor.extern.presentation.documentflow.items

import ru.brirolor.extern.entity.DocumentFlowStatusIcon
import ru.brirolor.extern.entity.DocumentFlowStatusType
import ru.brirolor.extern.view.delegate.ViewModel

data class DocumentFlowStatusVM(
    val statusType: DocumentFlowStatusType?,
    val statusIcon: DocumentFlowStatusIcon?,
    val statusCaption: String,
    val statusDescription: String,
) : ViewModel
