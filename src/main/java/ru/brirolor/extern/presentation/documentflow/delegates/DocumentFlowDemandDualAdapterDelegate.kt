/*
 * Binds a row holding two demand cards, the first and second children of a LinearLayout, each
 * filled through DocumentFlowDemandSingleAdapterDelegate.setDemand with the same view model.
 */
package ru.brirolor.extern.presentation.documentflow.delegates

import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.core.view.isInvisible

import ru.brirolor.extern.R
import ru.brirolor.extern.presentation.documentflow.DocumentFlowViewModel
import ru.brirolor.extern.presentation.documentflow.items.DocumentFlowDemandDualVM
import ru.brirolor.extern.view.delegate.KAdapterDelegate
import ru.brirolor.extern.view.delegate.ViewModel

class DocumentFlowDemandDualAdapterDelegate(
    private val parent: DocumentFlowViewModel
) : KAdapterDelegate() {

    override val layoutId: Int = R.layout.view_document_flow_document_item_dual

    override fun getItemId(model: ViewModel): Any {
        val dualModel = model as DocumentFlowDemandDualVM

        // The id joins the ids of both halves, so two rows with the same first item but a
        // different second one get different ids.
        return dualModel.first.id + dualModel.second?.id
    }

    override fun isForViewType(item: Any): Boolean {
        return item is DocumentFlowDemandDualVM
    }

    override fun onBind(holder: KViewHolder, model: ViewModel) {
        model as DocumentFlowDemandDualVM

        val parent = holder.containerView as LinearLayout

        DocumentFlowDemandSingleAdapterDelegate.setDemand(parent[0], model.first, this.parent)

        // Without a second demand the second card is made invisible but keeps its slot, and its
        // click listener is cleared so the reused view cannot open the item it showed before.
        holder.containerView[1].isInvisible = model.second == null

        model.second?.let { second ->
            DocumentFlowDemandSingleAdapterDelegate.setDemand(holder.containerView[1], second, this@DocumentFlowDemandDualAdapterDelegate.parent)
        } ?: run {
            holder.containerView[1].findViewById<ConstraintLayout>(R.id.documentFlowDemandCL)
                .setOnClickListener(null)
        }
    }
}
