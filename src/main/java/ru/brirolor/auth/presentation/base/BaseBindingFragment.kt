/*
 * Keeps a subclass's ViewBinding only while the fragment's view exists: onCreateView stores what
 * initBinding returns and shows its root, and onDestroyView clears it.
 */
package ru.brirolor.auth.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

/** Базовый фрагмент с viewBinding */
abstract class BaseBindingFragment<T : ViewBinding> : BaseFragment() {

    /** Binding */
    private var _binding: T? = null

    /** Binding */
    val binding: T get() = requireNotNull(_binding)

    /** Вернуть сгенерированный ViewBinding */
    abstract fun initBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    @Suppress("UNCHECKED_CAST")
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The cast to T is unchecked, so a binding of another type fails only where it is used as
        // T.
        _binding = initBinding(inflater, container) as T
        return binding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
