/*
 * Base for screens with bottom navigation: while started, the MainActivity host enables and shows
 * its navigation view, and it is hidden again on stop.
 */
package ru.brirolor.extern.presentation.base

import com.google.android.material.bottomnavigation.BottomNavigationView
import ru.brirolor.extern.R
import ru.brirolor.extern.presentation.main.MainActivity

abstract class BaseNavigationFragment : BaseFragment {

    constructor() : super()


    override fun onStart() {
        super.onStart()

        (activity as? MainActivity)?.run {
            // The non-null assertion throws if the host layout lacks bnvNavigation.
            findViewById<BottomNavigationView>(R.id.bnvNavigation)!!.isEnabled = true
        }

        (activity as? MainActivity)?.setNavigationVisible(true)
    }

    override fun onStop() {
        super.onStop()

        (activity as? MainActivity)?.setNavigationVisible(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Does nothing by default; subclasses override it.
     */
    open fun onNavigationItemReselected() {
    }

}
