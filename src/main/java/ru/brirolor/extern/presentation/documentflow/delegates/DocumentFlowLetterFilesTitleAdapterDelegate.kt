/*
 * Shows the files section title by copying the item's title into a single TextView on each bind.
 */
package ru.brirolor.extern.presentation.documentflow.delegates

import android.widget.TextView
import ru.brirolor.extern.R
import ru.brirolor.extern.presentation.documentflow.items.DocumentFLowLetterFilesTitleVM
import ru.brirolor.extern.view.delegate.KAdapterDelegate

class DocumentFlowLetterFilesTitleAdapterDelegate() : KAdapterDelegate<DocumentFLowLetterFilesTitleVM>() {
    override val layoutId = R.layout.view_document_flow_letter_files_title

    /**
     * All items share the class as their key, so this key cannot tell two such titles apart.
     */
    override fun DocumentFLowLetterFilesTitleVM.getItemId(): Any =
        DocumentFLowLetterFilesTitleVM::class

    override fun isForViewType(item: Any): Boolean =
        item is DocumentFLowLetterFilesTitleVM

    override fun KViewHolder.onBind(item: DocumentFLowLetterFilesTitleVM) {
        containerView.findViewById<TextView>(R.id.documentFlowFilesTitleTV).text = item.title
    }
}
