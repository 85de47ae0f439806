/*
 * Binds a letter file row: the icon comes from type and state, the size is shown as text, the
 * title is shown only when non-empty, and a click passes the item's id to the parent view model.
 * Unlike the demand row it has no progress bar, so state reaches only the icon.
 */
package ru.brirolor.extern.presentation.documentflow.delegates

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.brirolor.extern.R
import ru.brirolor.extern.extensions.setDocumentTypeIcon
import ru.brirolor.extern.extensions.setIsVisible1
import ru.brirolor.extern.presentation.documentflow.DocumentFlowViewModel
import ru.brirolor.extern.presentation.documentflow.items.DocumentFlowLetterVM
import ru.brirolor.extern.view.delegate.KAdapterDelegate

class DocumentFlowLetterAdapterDelegate(
    val parent: DocumentFlowViewModel
) : KAdapterDelegate<DocumentFlowLetterVM>() {
    override val layoutId = R.layout.view_document_flow_letter_item

    override fun DocumentFlowLetterVM.getItemId(): Any = id

    override fun isForViewType(item: Any): Boolean =
        item is DocumentFlowLetterVM

    override fun KViewHolder.onBind(item: DocumentFlowLetterVM) {
        containerView.findViewById<AppCompatImageView>(R.id.documentFlowLetterIV)
            .setDocumentTypeIcon(item.type, item.state)

        containerView.findViewById<TextView>(R.id.documentFlowLetterFileSizeTV)
            .text = item.size
        containerView.findViewById<TextView>(R.id.documentFlowLetterTitleTV).apply {
            text = item.title
            setIsVisible1(item.title.isNotEmpty())
        }
        // The listener is set on each bind, so a reused row reports the id of its current item,
        // not a previous one.
        containerView.findViewById<ConstraintLayout>(R.id.documentFlowLetterCL).setOnClickListener{
            parent.selectDocumentFlowDocument(item.id)
        }
    }
}
