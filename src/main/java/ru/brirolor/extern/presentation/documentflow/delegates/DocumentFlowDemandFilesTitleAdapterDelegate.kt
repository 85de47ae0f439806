/*
 * Binds the heading above a demand's files: a sentence built from the demand's status and date,
 * and a small circle tinted by that status. Both mappings are exhaustive whens over
 * DocumentFlowDemandStatusVM, so a new status has to be added to each before the code compiles.
 */
package ru.brirolor.extern.presentation.documentflow.delegates

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import ru.brirolor.extern.R
import ru.brirolor.extern.presentation.documentflow.items.DocumentFlowDemandFilesTitleVM
import ru.brirolor.extern.presentation.documentflow.items.DocumentFlowDemandStatusVM
import ru.brirolor.extern.view.delegate.KAdapterDelegate

class DocumentFlowDemandFilesTitleAdapterDelegate : KAdapterDelegate<DocumentFlowDemandFilesTitleVM>() {

    override val layoutId: Int = R.layout.view_document_flow_demand_files_title

    /**
     * Every item of this type returns the same id, the class itself, so the adapter treats any two
     * such headings as the same item.
     */
    override fun DocumentFlowDemandFilesTitleVM.getItemId(): Any {
        return DocumentFlowDemandFilesTitleVM::class
    }

    override fun isForViewType(item: Any): Boolean {
        return item is DocumentFlowDemandFilesTitleVM
    }

    override fun KViewHolder.onBind(model: DocumentFlowDemandFilesTitleVM) {
        val context = containerView.findViewById<TextView>(R.id.documentFlowDemandFilesTitleTV).context

        // The date is passed as the format argument of the string chosen for the status; with a
        // null date the text is set to null and the heading shows nothing.
        containerView.findViewById<TextView>(R.id.documentFlowDemandFilesTitleTV).text = model.date?.let {
            when (model.status) {
                DocumentFlowDemandStatusVM.REPLY_NEED_TO_SEND ->
                    context.getString(R.string.document_flow_status_demand_reply_need_to_send_description, it)
                DocumentFlowDemandStatusVM.REPLY_EXPIRED ->
                    context.getString(R.string.document_flow_status_demand_reply_expired_description, it)
                DocumentFlowDemandStatusVM.REPLY_SUCCEEDED ->
                    context.getString(R.string.document_flow_status_demand_reply_sent_description, it)
                DocumentFlowDemandStatusVM.DECLINED ->
                    context.getString(R.string.document_flow_status_demand_rejected_sent_description, it)
            }
        }

        containerView.findViewById<ImageView>(R.id.documentFlowDemandSmallCircle).imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, when (model.status) {
                DocumentFlowDemandStatusVM.REPLY_EXPIRED -> R.color.red
                DocumentFlowDemandStatusVM.REPLY_SUCCEEDED -> R.color.green
                DocumentFlowDemandStatusVM.DECLINED -> R.color.green

                DocumentFlowDemandStatusVM.REPLY_NEED_TO_SEND -> R.color.gray
            })
        )
    }
}
