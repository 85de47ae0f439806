/*
 * Gives fragments dependency injection: on creation each one opens a Toothpick subscope under its
 * activity's scope, tied to the fragment's destruction. The toolbar helpers act only when the host
 * is a MainActivity.
 */
package ru.brirolor.extern.presentation.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import ru.brirolor.extern.presentation.main.MainActivity
import toothpick.ktp.KTP
import toothpick.smoothie.lifecycle.closeOnDestroy

abstract class BaseFragment : Fragment {

    constructor(@LayoutRes layoutResId: Int) : super(layoutResId)

    constructor() : super()


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are already set when the base
        // Fragment creation code runs.
        KTP.openScope(requireActivity()).openSubScope(this)
                .closeOnDestroy(this).inject(this)
        super.onCreate(savedInstanceState)
    }


    fun setSupportActionBar(toolbar: Toolbar) {
        (activity as? MainActivity)?.setSupportActionBar(toolbar)
    }

    fun setDisplayHomeAsUpEnabled() {
        (activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
