/*
 * Supplies a fixed layout for an encrypted letter entry and reads nothing from the item.
 */
package ru.brirolor.extern.presentation.documentflow.delegates

import ru.brirolor.extern.R
import ru.brirolor.extern.presentation.documentflow.items.DocumentFlowLetterEncryptedVM
import ru.brirolor.extern.view.delegate.KAdapterDelegate

class DocumentFlowLetterEncryptedAdapterDelegate() : KAdapterDelegate<DocumentFlowLetterEncryptedVM>() {
    override val layoutId: Int = R.layout.view_document_flow_letter_encrypted

    override fun isForViewType(item: Any): Boolean =
        item is DocumentFlowLetterEncryptedVM

    /**
     * The bare type name yields its companion or object declaration rather than a KClass, so every
     * item returns that one same value.
     */
    override fun DocumentFlowLetterEncryptedVM.getItemId(): Any =
        DocumentFlowLetterEncryptedVM

    override fun KViewHolder.onBind(item: DocumentFlowLetterEncryptedVM) {
        // Static layout, nothing to bind
    }
}
