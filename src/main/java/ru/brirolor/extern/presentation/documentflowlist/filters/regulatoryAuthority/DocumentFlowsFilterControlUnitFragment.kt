/*
 * Shows the control-unit filter screen. It obtains its ViewModel from a Toothpick subscope tied to
 * this fragment and inflates a data-binding layout that receives the ViewModel and a per-row item
 * binding. Once the view exists, it installs the layout's toolbar as the action bar with an up
 * arrow. Each row gets both its own model and the screen ViewModel, so the row layout can call
 * back into the ViewModel.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.regulatoryAuthority

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kotlin.LazyThreadSafetyMode

import me.tatarka.bindingcollectionadapter2.ItemBinding

import ru.brirolor.extern.BR
import ru.brirolor.extern.R
import ru.brirolor.extern.databinding.FragmentDocumentFlowsFiltersControlUnitBinding
import ru.brirolor.extern.presentation.base.BaseFragment

import toothpick.ktp.KTP

class DocumentFlowsFilterControlUnitFragment : BaseFragment() {
    /**
     * Created on first access without synchronization, so it must be read from the main thread;
     * the factory opens a subscope of the activity scope keyed on this fragment, and
     * ViewModelProvider keeps the instance across configuration changes.
     */
    private val viewModel: DocumentFlowsFilterControlUnitViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return KTP.openScope(requireActivity())
                        .openSubScope(this@DocumentFlowsFilterControlUnitFragment)
                        .getInstance(modelClass)
            }
        })[DocumentFlowsFilterControlUnitViewModel::class.java]
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = FragmentDocumentFlowsFiltersControlUnitBinding.inflate(inflater, container, false).run {
        vm = viewModel
        // Every row uses the same layout; BR.item receives the ControlUnitViewModel and BR.parent
        // receives the screen ViewModel.
        binding = ItemBinding.of<ControlUnitViewModel> { binding, _, _ ->
            binding.set(BR.item, R.layout.view_item_filter_control_unit_type)
                    .bindExtra(BR.parent, viewModel)
        }
        root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the layout has no view with this id, and it can only run once onCreateView has
        // returned the root.
        val toolbar = requireView().findViewById<Toolbar>(R.id.documentFlowFiltersToolbar)!!
        setSupportActionBar(toolbar)
        setDisplayHomeAsUpEnabled()
    }
}
