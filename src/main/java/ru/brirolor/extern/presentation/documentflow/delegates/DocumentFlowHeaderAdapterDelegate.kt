/*
 * Fills a header row from its item: the title and organization always get their text, while the
 * description and transport are each shown only when their string is non-empty.
 */
package ru.brirolor.extern.presentation.documentflow.delegates

import android.widget.TextView
import ru.brirolor.extern.R
import ru.brirolor.extern.extensions.setIsVisible1
import ru.brirolor.extern.presentation.documentflow.items.DocumentFlowHeaderVM
import ru.brirolor.extern.view.delegate.KAdapterDelegate

class DocumentFlowHeaderAdapterDelegate : KAdapterDelegate<DocumentFlowHeaderVM>() {
    override val layoutId = R.layout.view_document_flow_header

    /**
     * Every header returns its class as its key, so all header items share one id.
     */
    override fun DocumentFlowHeaderVM.getItemId(): Any =
        DocumentFlowHeaderVM::class

    override fun isForViewType(item: Any): Boolean =
        item is DocumentFlowHeaderVM

    override fun KViewHolder.onBind(item: DocumentFlowHeaderVM) {
        containerView.findViewById<TextView>(R.id.documentFlowHeaderTitle).text = item.title
        containerView.findViewById<TextView>(R.id.documentFlowHeaderDescription).apply {
            text = item.description
            // An empty description passes false here, and the same check runs for transport below;
            // the text is set first either way.
            setIsVisible1(item.description.isNotEmpty())
        }
        containerView.findViewById<TextView>(R.id.documentFlowHeaderTransport).apply {
            text = item.transport
            setIsVisible1(item.transport.isNotEmpty())
        }
        containerView.findViewById<TextView>(R.id.documentFlowHeaderOrganization).text = item.organization

    }
}
