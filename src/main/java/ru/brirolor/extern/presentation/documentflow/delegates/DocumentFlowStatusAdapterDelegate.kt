/*
 * Binds a DocumentFlowStatusVM to the view_document_flow_status layout through KAdapterDelegate.
 * isForViewType claims items by their type, getLayoutId supplies the layout, and onBind copies the
 * status type, icon, caption and description into four child views found by id.
 */
package ru.brirolor.extern.presentation.documentflow.delegates

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import ru.brirolor.extern.R
import ru.brirolor.extern.extensions.setDocumentFlowStatusBackground
import ru.brirolor.extern.extensions.setDocumentFlowStatusIcon
import ru.brirolor.extern.presentation.documentflow.items.DocumentFlowStatusVM
import ru.brirolor.extern.view.delegate.KAdapterDelegate

class DocumentFlowStatusAdapterDelegate : KAdapterDelegate<DocumentFlowStatusVM>() {

    /**
     * Returns the class object rather than any field, so every DocumentFlowStatusVM reports the
     * same id whatever its contents.
     */
    override fun DocumentFlowStatusVM.getItemId(): Any {
        return DocumentFlowStatusVM::class
    }

    override fun isForViewType(item: Any): Boolean {
        return item is DocumentFlowStatusVM
    }

    /**
     * Looks up the four views by id on each bind instead of caching them, so the layout from
     * getLayoutId must declare all four ids.
     */
    override fun KViewHolder.onBind(item: DocumentFlowStatusVM) {
        val view = itemView
          view.findViewById<FrameLayout>(R.id.documentFlowStatusBackgroundFL)
                  .setDocumentFlowStatusBackground(item.statusType)

        view.findViewById<ImageView>(R.id.documentFlowStatusIconIV)
                .setDocumentFlowStatusIcon(item.statusIcon)

        view.findViewById<TextView>(R.id.documentFlowStatusCaptionTV).text =
                item.statusCaption
        view.findViewById<TextView>(R.id.documentFlowStatusDescriptionTV).text =
                item.statusDescription
    }

    override fun getLayoutId(): Int {
        return R.layout.view_document_flow_status
    }
}
