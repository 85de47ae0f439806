/*
 * Shows a document flow screen as a RecyclerView list fed by a view model's LiveData streams, with
 * a progress bar, pull-to-refresh and a bottom panel with a response button. The view model is
 * resolved lazily from a Toothpick sub scope, and the adapter is built lazily around that view
 * model. onViewCreated links them: observers push list diffs and visibility changes into the
 * views, while the refresh gesture and the bottom button send actions to the view model's store.
 * The back press callback is registered in onAttach, before any view exists.
 */
package ru.brirolor.extern.presentation.documentflow

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import kotlinx.android.synthetic.main.fragment_document_flow.*
import ru.brirolor.extern.R
import ru.brirolor.extern.extensions.addOnBackPressedCallback
import ru.brirolor.extern.presentation.base.BaseFragment
import ru.brirolor.extern.presentation.documentflow.delegates.DocumentFlowChainItemAdapterDelegate
import ru.brirolor.extern.presentation.documentflow.delegates.DocumentFlowDemandDualAdapterDelegate
import ru.brirolor.extern.presentation.documentflow.delegates.DocumentFlowDemandFilesTitleAdapterDelegate
import ru.brirolor.extern.presentation.documentflow.delegates.DocumentFlowDemandSingleAdapterDelegate
import ru.brirolor.extern.presentation.documentflow.delegates.DocumentFlowHeaderAdapterDelegate
import ru.brirolor.extern.presentation.documentflow.delegates.DocumentFlowLetterAdapterDelegate
import ru.brirolor.extern.presentation.documentflow.delegates.DocumentFlowLetterEncryptedAdapterDelegate
import ru.brirolor.extern.presentation.documentflow.delegates.DocumentFlowLetterFilesTitleAdapterDelegate
import ru.brirolor.extern.presentation.documentflow.delegates.DocumentFlowLetterTitleLoadingErrorAdapterDelegate
import ru.brirolor.extern.presentation.documentflow.delegates.DocumentFlowLoadingErrorAdapterDelegate
import ru.brirolor.extern.presentation.documentflow.delegates.DocumentFlowPaddingAdapterDelegate
import ru.brirolor.extern.presentation.documentflow.delegates.DocumentFlowStatusAdapterDelegate
import ru.brirolor.extern.presentation.documentflow.items.DocumentFlowDemandResponseButtonVM
import ru.brirolor.extern.store.documentflow.DocumentFlowAction
import ru.brirolor.extern.view.delegate.AdaptersState
import ru.brirolor.extern.view.delegate.CompositeDelegateAdapter
import ru.brirolor.extern.view.delegate.DiffUtilCallback
import toothpick.ktp.KTP

class DocumentFlowFragment : BaseFragment(
        R.layout.fragment_document_flow
) {

    /**
     * Lazy and held by the fragment, so one adapter instance outlives view recreation;
     * onDestroyView detaches it and onViewCreated attaches it again.
     */
    private val adapter by lazy {
        CompositeDelegateAdapter(
                DocumentFlowDemandSingleAdapterDelegate(viewModel),
                DocumentFlowDemandDualAdapterDelegate(viewModel),
                DocumentFlowLetterFilesTitleAdapterDelegate(),
                DocumentFlowDemandFilesTitleAdapterDelegate(),
                DocumentFlowHeaderAdapterDelegate(),
                DocumentFlowLetterAdapterDelegate(viewModel),
                DocumentFlowLetterEncryptedAdapterDelegate(),
                DocumentFlowLetterTitleLoadingErrorAdapterDelegate(),
                DocumentFlowLoadingErrorAdapterDelegate(viewModel),
                DocumentFlowStatusAdapterDelegate(),
                DocumentFlowPaddingAdapterDelegate(),
                DocumentFlowChainItemAdapterDelegate(viewModel),
        )
    }

    /**
     * NONE mode does no locking, so the first access must not race between threads.
     */
    val viewModel: DocumentFlowViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The view model is taken from a sub scope of the activity scope bound to this fragment
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            // The provider calls this factory only when no instance is stored yet for this
            // fragment, so the sub scope lookup runs once per view model lifetime.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val scope = KTP.openScope(requireActivity()).openSubScope(this@DocumentFlowFragment)
                return scope.getInstance(modelClass)
            }
        }).get(DocumentFlowViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach, before the view exists, so back presses reach navigateBack
        // whether or not a view is present.
        addOnBackPressedCallback(viewModel::navigateBack)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to stop it holding a reference to
        // the destroyed RecyclerView.
        rvDocumentFlowDocuments.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rvDocumentFlowDocuments.adapter = adapter
        // Tells the RecyclerView that adapter changes never alter its own size, so updates do not
        // force it to lay itself out again.
        rvDocumentFlowDocuments.setHasFixedSize(true)

        with(viewModel) {
            // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so a
            // recreated view does not get duplicate observers.
            documentSelectEncryptedDialog.observe(viewLifecycleOwner, DocumentFlowObserver(0, this@DocumentFlowFragment))
            documentSelectEncryptedDialogDecryptedContentDisabled.observe(viewLifecycleOwner, DocumentFlowObserver(1, this@DocumentFlowFragment))
            data.observe(viewLifecycleOwner) { items ->
                // Swap in the new items and dispatch the computed diff to the adapter
                val newState = AdaptersState(adapter.adapterState.adapters, items)
                // Compares the current state with the new one; the adapter list is reused, so only
                // the items can differ.
                val diffCallback = DiffUtilCallback(adapter.adapterState, newState)
                val diffResult = DiffUtil.calculateDiff(diffCallback)
                // The state is swapped before dispatching, so counts and bindings already match
                // the new items when the notify calls arrive.
                adapter.adapterState = newState
                diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
            }
            isLoading.observe(viewLifecycleOwner) { isLoading: Boolean ->
                val visibility = if (isLoading) View.VISIBLE else View.GONE
                documentFlowProgressBar.visibility = visibility
            }
            // The parameter is named isLoading, but it carries the refreshing flag that drives the
            // swipe spinner.
            isRefreshing.observe(viewLifecycleOwner) { isLoading: Boolean ->
                srlDocumentFlow.isRefreshing = isLoading
            }
            documentFlowDemandResponseButtonVM.observe(viewLifecycleOwner) { vm ->
                if (vm is DocumentFlowDemandResponseButtonVM.Gone) {
                    documentFlowDemandResponsell.visibility = View.GONE
                } else if (vm is DocumentFlowDemandResponseButtonVM.Visible) {
                    documentFlowDemandResponsell.visibility = View.VISIBLE
                    documentFlowDemandResponseButtonText.text = vm.buttonText
                    documentFlowDemandResponseDescription.text = vm.description
                    // Makes links in the description text clickable.
                    documentFlowDemandResponseDescription.movementMethod = LinkMovementMethod.getInstance()
                    documentFlowDemandResponseDescription.visibility =
                        if (vm.description.isNotEmpty()) View.VISIBLE else View.GONE
                    documentFlowDemandResponseButton.visibility =
                        if (vm.isButtonVisible) View.VISIBLE else View.GONE
                    documentFlowDemandResponseButtonText.visibility =
                        if (vm.isButtonVisible) View.VISIBLE else View.GONE
                    documentFlowDemandResponseButton.isEnabled = vm.isButtonActive
                    // The spinner needs both flags: isLoading true with isButtonVisible false
                    // gives GONE, so the spinner never shows without its button.
                    documentFlowDemandResponseButtonProgressBar.visibility =
                        if (vm.isLoading && vm.isButtonVisible) View.VISIBLE else View.GONE
                }
            }
        }

        setSupportActionBar(toolbar)
        setDisplayHomeAsUpEnabled()

        srlDocumentFlow.setOnRefreshListener {
            // The pull gesture starts a new load through the store with the flag set to true.
            viewModel.store.proceed(DocumentFlowAction.StartLoadDocumentFlow(true))
        }

        documentFlowDemandResponseButton.setOnClickListener {
            viewModel.store.proceed(DocumentFlowAction.HandleBottomButtonClick)
        }
    }

}
