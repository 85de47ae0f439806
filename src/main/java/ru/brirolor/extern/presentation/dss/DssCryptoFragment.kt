/*
 * Shows the DSS crypto screen by binding its view model and a list of reference items into the
 * inflated layout. The view model's error and cancellation events each open a dialog. Back presses
 * and the dialogs' OK buttons lead back into view-model navigation, so the fragment holds no state
 * of its own beyond the view model.
 */
package ru.brirolor.extern.presentation.dss

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar

import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

import ru.brirolor.extern.R
import ru.brirolor.extern.databinding.FragmentDssCryptoBinding
import ru.brirolor.extern.extensions.addOnBackPressedCallback
import ru.brirolor.extern.presentation.base.BaseFragment

class DssCryptoFragment : BaseFragment() {
    val viewModel: DssCryptoViewModel by viewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is registered at attach, before any view exists, so back presses are handed to the
        // view model's navigateBack.
        addOnBackPressedCallback(viewModel::navigateBack)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDssCryptoBinding.inflate(inflater, container, false)

        binding.vm = viewModel

        // Binding variable ids: 2 for the item, 5 for the screen's view model
        binding.binding = ItemBinding.of(OnItemBind<DssCryptoReferenceItemViewModel> { itemBinding, _, _ ->
            itemBinding.variableId = 2
            itemBinding.layoutRes = R.layout.item_dss_crypto_reference
            itemBinding.bindExtra(5, viewModel)
        })

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emission opens a new dialog, and the emitted value itself is ignored.
        viewModel.errorDialog.observe(viewLifecycleOwner) {
            showErrorDialog()
        }

        viewModel.cancellationDialog.observe(viewLifecycleOwner) {
            showCancellationDialog()
        }

        setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        setDisplayHomeAsUpEnabled()
    }

    /**
     * OK hands off to ErrorDialogClickListener, while Cancel has no listener, so it only dismisses
     * the dialog.
     */
    private fun showErrorDialog() {
        AlertDialog.Builder(requireContext())
            .setPositiveButton(android.R.string.ok, ErrorDialogClickListener(this))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun showCancellationDialog() {
        AlertDialog.Builder(requireContext())
            .setPositiveButton(android.R.string.ok, CancellationDialogClickListener(this))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
