/*
 * Shows the document type filter screen: a data-bound list of rows from
 * DocumentFlowsFilterDocumentTypeViewModel, beneath a toolbar used as the action bar. The view
 * model is built lazily, on first use in onCreateView, by a factory that resolves it from a
 * Toothpick subscope. It is then set on the binding along with the row layout. onViewCreated runs
 * after inflation, so it can look up the toolbar.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.documenttype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kotlin.LazyThreadSafetyMode

import me.tatarka.bindingcollectionadapter2.ItemBinding

import ru.brirolor.extern.R
import ru.brirolor.extern.databinding.FragmentDocumentFlowsFilterDocumentTypeBinding
import ru.brirolor.extern.presentation.base.BaseFragment

import toothpick.ktp.KTP

class DocumentFlowsFilterDocumentTypeFragment : BaseFragment() {
    /**
     * LazyThreadSafetyMode.NONE skips locking, so this must be read from one thread only. The
     * provider reuses the instance stored for this fragment, so the factory runs only when none
     * exists yet.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val scope = KTP.openScope(requireActivity()).openSubScope(this@DocumentFlowsFilterDocumentTypeFragment)

                return scope.getInstance(modelClass)
            }

        }).get(DocumentFlowsFilterDocumentTypeViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentDocumentFlowsFilterDocumentTypeBinding.inflate(inflater, container, false).run {
            this.vm = viewModel

            // Binding variable ids: 2 is the item, 5 is the screen view model
            setBinding(ItemBinding.of<DocumentTypeViewModel> { itemBinding, _, _ ->
                itemBinding.set(2, R.layout.view_item_filter_document_type).bindExtra(5, viewModel)
            })

            root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if the inflated layout has no view with this id.
        val documentFlowFiltersToolbar = requireView().findViewById<Toolbar>(R.id.documentFlowFiltersToolbar)!!

        setSupportActionBar(documentFlowFiltersToolbar)

        setDisplayHomeAsUpEnabled()
    }
}
