/*
 * Carries a demand reply status and a date string for a files title row; the date may be null.
 */
package ru.brirolor.extern.presentation.documentflow.items

import ru.brirolor.extern.entity.DemandReplyState
import ru.brirolor.extern.view.delegate.ViewModel

class DocumentFlowDemandFilesTitleVM(
        val status: DemandReplyState.Status,
        val date: String?
) : ViewModel
