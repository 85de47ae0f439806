/*
 * Supplies a fixed layout for a letter title that failed to load; nothing in the item is read
 * here.
 */
package ru.brirolor.extern.presentation.documentflow.delegates

import ru.brirolor.extern.R
import ru.brirolor.extern.presentation.documentflow.items.DocumentFlowLetterTitleLoadingErrorVM
import ru.brirolor.extern.view.delegate.KAdapterDelegate

class DocumentFlowLetterTitleLoadingErrorAdapterDelegate() : KAdapterDelegate<DocumentFlowLetterTitleLoadingErrorVM>() {
    override val layoutId = R.layout.view_document_flow_letter_title_loading_error

    /**
     * Returning the class means any two such items get the same key.
     */
    override fun DocumentFlowLetterTitleLoadingErrorVM.getItemId(): Any =
        DocumentFlowLetterTitleLoadingErrorVM::class

    override fun isForViewType(item: Any): Boolean =
        item is DocumentFlowLetterTitleLoadingErrorVM

    override fun KViewHolder.onBind(item: DocumentFlowLetterTitleLoadingErrorVM) {
        // Static layout, nothing to bind
    }
}
