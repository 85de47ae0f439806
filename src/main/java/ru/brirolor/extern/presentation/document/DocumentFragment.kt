/*
 * Shows one document screen bound to DocumentViewModel, with a toolbar and a share menu item. The
 * view model is created lazily through a ViewModelProvider whose factory takes the instance from a
 * Toothpick sub-scope. That first happens in onAttach, where viewModel::navigateBack is passed to
 * addOnBackPressedCallback. LiveData then drives the UI: each isSharable change invalidates the
 * options menu, onPrepareOptionsMenu reads isSharable to show or hide share, and toolbarTitle
 * changes set the toolbar text. Picking share sends ShareDocument to the view model's store.
 */
package ru.brirolor.extern.presentation.document

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.LazyThreadSafetyMode
import ru.brirolor.extern.R
import ru.brirolor.extern.databinding.FragmentDocumentBinding
import ru.brirolor.extern.extensions.addOnBackPressedCallback
import ru.brirolor.extern.presentation.base.BaseFragment
import ru.brirolor.extern.feature.documentflow.domain.DocumentAction
import toothpick.ktp.KTP

class DocumentFragment : BaseFragment() {

    /**
     * NONE means no locking, so the first read must not race across threads.
     */
    val viewModel: DocumentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // View models are resolved from the fragment's sub-scope of the activity scope
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is DocumentViewModel here, resolved from a sub-scope keyed by this
                // fragment.
                return KTP.openScope(requireActivity())
                    .openSubScope(this@DocumentFragment)
                    .getInstance(modelClass)
            }
        }

        ViewModelProvider(viewModelStore, factory).get(DocumentViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        addOnBackPressedCallback(viewModel::navigateBack)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag none of the options menu callbacks below are called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_share, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bindings = FragmentDocumentBinding.inflate(inflater, container, false)
        bindings.vm = viewModel
        return bindings.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // let { return true } marks the item as handled once proceed has run.
            R.id.menuShare -> viewModel.store.proceed(DocumentAction.ShareDocument).let { return true }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // A null isSharable, before any value is set, counts as not sharable.
        menu.findItem(R.id.menuShare)?.isVisible = (viewModel.isSharable.value == true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.isSharable.observe(viewLifecycleOwner) { activity?.invalidateOptionsMenu() }
        viewModel.toolbarTitle.observe(viewLifecycleOwner) {
            val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)!!
            toolbar.title = it
        }

        // The !! throws if the inflated layout has no view with R.id.toolbar.
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)!!
        setSupportActionBar(toolbar)
        setDisplayHomeAsUpEnabled()
    }
}
