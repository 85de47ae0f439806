/*
 * Describes one chain row: title, subtitle, an optional date, the row's position kind, the chain
 * type, and whether the row accepts taps.
 */
package ru.brirolor.extern.presentation.documentflow.items

import org.threeten.bp.OffsetDateTime

import ru.brirolor.extern.entity.DocumentFlowChainType
import ru.brirolor.extern.view.delegate.ViewModel

data class DocumentFlowChainItemVM(
        val id: String,
        val title: String,
        val subtitle: String,
        val date: OffsetDateTime?,
        val type: DocumentFlowChainItemVMType,
        val chainType: DocumentFlowChainType,
        val isClickable: Boolean
) : ViewModel
