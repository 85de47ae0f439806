/*
 * Shows a loading error row whose retry button sends StartLoadDocumentFlow with false to the
 * parent's store through proceed; nothing from the item itself is read.
 */
package ru.brirolor.extern.presentation.documentflow.delegates

import com.google.android.material.button.MaterialButton
import ru.brirolor.extern.R
import ru.brirolor.extern.presentation.documentflow.DocumentFlowViewModel
import ru.brirolor.extern.presentation.documentflow.items.DocumentFlowLoadingErrorVM
import ru.brirolor.extern.store.documentflow.DocumentFlowAction
import ru.brirolor.extern.view.delegate.KAdapterDelegate

class DocumentFlowLoadingErrorAdapterDelegate(
    val parent: DocumentFlowViewModel
) : KAdapterDelegate<DocumentFlowLoadingErrorVM>() {
    override val layoutId = R.layout.view_document_flow_error

    override fun DocumentFlowLoadingErrorVM.getItemId(): Any =
        DocumentFlowLoadingErrorVM::class

    override fun isForViewType(item: Any): Boolean =
        item is DocumentFlowLoadingErrorVM

    override fun KViewHolder.onBind(item: DocumentFlowLoadingErrorVM) {
        // The listener is attached on each bind and captures parent, so a tap goes to the store of
        // the view model given to the constructor, whatever item is bound.
        containerView.findViewById<MaterialButton>(R.id.documentFlowErrorRetryMB).setOnClickListener {
            parent.store.proceed(
                DocumentFlowAction.StartLoadDocumentFlow(false)
            )
        }

    }
}
