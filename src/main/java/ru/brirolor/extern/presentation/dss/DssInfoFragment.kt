/*
 * Shows the DSS info screen, whose view model is built with the DssInfoContext from the fragment
 * arguments bound into its scope. While the fragment is started, the status bar is white: the
 * previous colour is saved in onStart and put back in onStop. The view model's showProgressBar
 * switches between a progress indicator and the content layout.
 */
package ru.brirolor.extern.presentation.dss

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.progressindicator.CircularProgressIndicator

import ru.brirolor.extern.R
import ru.brirolor.extern.databinding.FragmentDssInfoBinding
import ru.brirolor.extern.presentation.base.BaseFragment
import toothpick.config.Module
import toothpick.ktp.KTP

class DssInfoFragment : BaseFragment() {
    private val viewModel: DssInfoViewModel by viewModel {
        // The "context" argument must hold a DssInfoContext, because the cast does not allow null;
        // it is bound so the view model can get it by injection.
        it.bind(DssInfoContext::class.java).toInstance(arguments?.getSerializable("context") as DssInfoContext)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDssInfoBinding.inflate(inflater, container, false)

        binding.vm = viewModel

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private var cachedStatusBarColor: Int? = null

    override fun onStart() {
        super.onStart()

        // The colour is read again on every start, and if there is no activity it becomes null, so
        // onStop then restores nothing.
        cachedStatusBarColor = activity?.window?.statusBarColor
        activity?.window?.statusBarColor = Color.WHITE
    }

    override fun onStop() {
        super.onStop()

        cachedStatusBarColor?.let {
            activity?.window?.statusBarColor = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // True shows only the indicator and false shows only the content, because both
        // visibilities are set on each emission.
        viewModel.showProgressBar.observe(viewLifecycleOwner) {
            requireView().findViewById<CircularProgressIndicator>(R.id.dssInfoProgressBar)!!.visibility =
                if (it) View.VISIBLE else View.GONE
            requireView().findViewById<LinearLayout>(R.id.dssInfoLinear)!!.visibility =
                if (it) View.GONE else View.VISIBLE
        }

        super.onViewCreated(view, savedInstanceState)
    }
}

/**
 * The fragment's view model, made from the fragment's scope (opened by [BaseFragment.onCreate])
 * with the given bindings installed, and kept in the fragment's view-model store.
 */
private inline fun <reified VM : ViewModel> Fragment.viewModel(noinline bindings: (Module) -> Unit): Lazy<VM> =
    viewModels {
        object : ViewModelProvider.Factory {
            /**
             * viewModels keeps the result in the fragment's store, so create, and with it the
             * bindings lambda, runs only when no view model is stored yet.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                KTP.openScope(this@viewModel).installModules(Module().apply(bindings)).getInstance(modelClass)
        }
    }
