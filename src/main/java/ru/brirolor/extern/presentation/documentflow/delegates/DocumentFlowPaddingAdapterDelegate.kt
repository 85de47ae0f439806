/*
 * Supplies a fixed spacer layout for the document flow list and reads nothing from the item.
 */
package ru.brirolor.extern.presentation.documentflow.delegates

import ru.brirolor.extern.R
import ru.brirolor.extern.presentation.documentflow.items.DocumentFlowPaddingVM
import ru.brirolor.extern.view.delegate.KAdapterDelegate

class DocumentFlowPaddingAdapterDelegate() : KAdapterDelegate<DocumentFlowPaddingVM>() {
    override val layoutId = R.layout.view_document_flow_padding

    /**
     * Every padding item returns the class as its key, so all such items share one id.
     */
    override fun DocumentFlowPaddingVM.getItemId(): Any =
        DocumentFlowPaddingVM::class

    override fun isForViewType(item: Any): Boolean =
        item is DocumentFlowPaddingVM

    override fun KViewHolder.onBind(item: DocumentFlowPaddingVM) {
        // Static layout, nothing to bind
    }
}
