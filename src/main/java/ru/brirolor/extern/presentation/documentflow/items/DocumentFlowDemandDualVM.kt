/*
 * Pairs two demand items in one row; second is null when the row holds only one demand.
 */
package ru.brirolor.extern.presentation.documentflow.items

import ru.brirolor.extern.view.delegate.ViewModel

data class DocumentFlowDemandDualVM(
        val first: DocumentFlowDemandVM,
        val second: DocumentFlowDemandVM?
) : ViewModel
