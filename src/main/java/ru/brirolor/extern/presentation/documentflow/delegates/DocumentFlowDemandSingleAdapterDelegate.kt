/*
 * Binds a demand document row. onBind fixes the background to a 2:1 ratio and hides the title,
 * then hands off to setDemand. setDemand switches between the progress bar and the icon with size,
 * fills in the icon, size and title text, and sends row clicks to the parent with the item's id.
 * Because setDemand lives in the companion, it can bind any view that carries these ids.
 */
package ru.brirolor.extern.presentation.documentflow.delegates

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.brirolor.extern.R
import ru.brirolor.extern.extensions.setDocumentTypeIcon
import ru.brirolor.extern.extensions.setIsVisible1
import ru.brirolor.extern.presentation.documentflow.DocumentDecryptedState
import ru.brirolor.extern.presentation.documentflow.DocumentFlowViewModel
import ru.brirolor.extern.presentation.documentflow.items.DocumentFlowDemandVM
import ru.brirolor.extern.view.delegate.KAdapterDelegate

class DocumentFlowDemandSingleAdapterDelegate(
    val parent: DocumentFlowViewModel
) : KAdapterDelegate<DocumentFlowDemandVM>() {
    override val layoutId = R.layout.view_document_flow_demand_item

    override fun DocumentFlowDemandVM.getItemId(): Any = id

    override fun isForViewType(item: Any): Boolean =
        item is DocumentFlowDemandVM

    override fun KViewHolder.onBind(item: DocumentFlowDemandVM) {
        val background = containerView.findViewById<View>(R.id.documentFlowDemandBackgroundView)
        (background.layoutParams as ConstraintLayout.LayoutParams).apply {
            dimensionRatio = "2:1"
            background.layoutParams = this
        }
        val title = containerView.findViewById<TextView>(R.id.documentFlowDemandTitleTV)
        // The title stays hidden here, because setDemand below sets only its text and never its
        // visibility.
        title.visibility = View.GONE
        setDemand(containerView, item, parent)
    }

    companion object {
        @JvmStatic
        fun setDemand(view: View, vm: DocumentFlowDemandVM, parent: DocumentFlowViewModel) =
            with(view) {
                val progressBar = findViewById<ProgressBar>(R.id.documentFlowDemandProgressBar)
                // These flags are opposites: Processing gives the bar true and the icon and size
                // false, and any other state gives the reverse.
                progressBar.setIsVisible1(vm.state == DocumentDecryptedState.Processing)

                val fileImage = findViewById<AppCompatImageView>(R.id.documentFlowDemandIV)
                fileImage.setIsVisible1(vm.state != DocumentDecryptedState.Processing)

                val fileSize = findViewById<TextView>(R.id.documentFlowDemandFileSizeTV)
                fileSize.setIsVisible1(vm.state != DocumentDecryptedState.Processing)

                fileImage.setDocumentTypeIcon(vm.type, vm.state)
                fileSize.text = vm.size
                findViewById<TextView>(R.id.documentFlowDemandTitleTV)
                    .text = vm.title
                // The listener is replaced on every bind, so a reused view reports the id of the
                // item it last showed.
                findViewById<ConstraintLayout>(R.id.documentFlowDemandCL).setOnClickListener {
                    parent.selectDocumentFlowDocument(vm.id)
                }
            }

    }
}
