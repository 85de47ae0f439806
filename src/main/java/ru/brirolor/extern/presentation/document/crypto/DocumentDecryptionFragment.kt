/*
 * Shows the document decryption screen. It builds DocumentDecryptionViewModel from a Toothpick
 * sub-scope opened under the activity's scope and binds it into the fragment_document_decryption
 * data-binding layout. Once the view exists, it installs the layout's toolbar as the action bar
 * with up navigation. The view model is first read in onCreateView, so its scope is opened there.
 */
package ru.brirolor.extern.presentation.document.crypto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.brirolor.extern.R
import ru.brirolor.extern.databinding.FragmentDocumentDecryptionBinding
import ru.brirolor.extern.presentation.base.BaseFragment
import toothpick.ktp.KTP

class DocumentDecryptionFragment : BaseFragment() {

    /**
     * ViewModelProvider keeps the instance in viewModelStore, so the factory runs only when the
     * store holds none. The factory resolves whatever class it is asked for from a sub-scope keyed
     * by this fragment.
     */
    private val viewModel: DocumentDecryptionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val factory = object : ViewModelProvider.Factory {

            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val scope = KTP.openScope(requireActivity())
                    .openSubScope(this@DocumentDecryptionFragment)
                return scope.getInstance(modelClass)
            }
        }

        ViewModelProvider(viewModelStore, factory).get(DocumentDecryptionViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dataBinding = DataBindingUtil.inflate<FragmentDocumentDecryptionBinding>(
            inflater,
            R.layout.fragment_document_decryption,
            container,
            false
        )

        dataBinding.vm = viewModel

        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)!!

        setSupportActionBar(toolbar)

        setDisplayHomeAsUpEnabled()
    }
}
