/*
 * Shows the certificate choice list, bound to DocumentFlowCertificateChoiceViewModel. The view
 * model comes from a Toothpick subscope opened for this fragment under the activity scope, and
 * ViewModelProvider caches it across configuration changes. The inflated layout gets the view
 * model plus an item binding that draws each CertificateChoiceEntityViewModel row. Once the view
 * exists, the toolbar becomes the action bar with an up button.
 */
package ru.brirolor.extern.presentation.documentflow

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
import ru.brirolor.extern.databinding.FragmentDocumentFlowCertificateChoiceBinding
import ru.brirolor.extern.presentation.base.BaseFragment

import toothpick.ktp.KTP

class DocumentFlowCertificateChoiceFragment : BaseFragment() {

    /**
     * NONE skips lazy synchronization. ViewModelProvider calls the factory only when this
     * fragment's ViewModelStore has no instance yet, so the Toothpick lookup runs once per store.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                KTP.openScope(requireActivity())
                    .openSubScope(this@DocumentFlowCertificateChoiceFragment)
                    .getInstance(modelClass)
        }).get(DocumentFlowCertificateChoiceViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentDocumentFlowCertificateChoiceBinding.inflate(inflater, container, false)
            .apply {
                vm = viewModel
                // Every row uses the same certificate item layout and also receives the screen's
                // view model as an extra, so the row layout can reach it.
                binding = ItemBinding.of<CertificateChoiceEntityViewModel> { itemBinding, _, item ->
                    if (item is CertificateChoiceEntityViewModel) {
                        // 2 and 5 are the item layout's data binding variable ids
                        itemBinding.set(2, R.layout.view_item_certificate_choice)
                            .bindExtra(5, viewModel)
                    }
                }
            }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is looked up once the view exists, hence here rather than in onCreateView.
        setSupportActionBar(view.findViewById<Toolbar>(R.id.certificateChoiceToolbar)!!)
        setDisplayHomeAsUpEnabled()
    }
}
