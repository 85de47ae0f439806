/*
 * Keeps a view binding alive between onCreateView and onDestroyView, so subclasses only supply
 * initBinding. A back press closes the whole enclosing flow through finishFlow.
 */
package ru.brirolor.cabinet.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<T: ViewBinding> : BaseFragment() {

    private var _binding: T? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when the backing field is null.
     */
    protected val binding
        get() = requireNotNull(_binding)

    abstract fun initBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onBackPressed() {
        finishFlow()
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = initBinding(inflater, container)
        return binding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
