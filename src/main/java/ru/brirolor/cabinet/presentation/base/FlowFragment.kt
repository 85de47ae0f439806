/*
 * Hosts a stack of child screens in its container, pushing each new screen onto the child back
 * stack and popping it on navigateBack. Back presses go to the current child, and finishFlow
 * removes this whole flow from its parent.
 */
package ru.brirolor.cabinet.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.brirolor.cabinet.presentation.CabinetScreen
import ru.brirolor.extern.R

open class FlowFragment : BaseFragment() {

    /**
     * Ignored when the container is empty or holds a fragment that is not a BaseFragment.
     */
    final override fun onBackPressed() {
        (childFragmentManager.findFragmentById(
            R.id.ru_brirolor_cabinet_flow_container)
                as? BaseFragment)
                ?.onBackPressed()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.ru_brirolor_cabinet_fragment_container,
        container,
        false,
    )

    /**
     * Requires the parent to be a FlowFragment. The parent pops its own child stack, which removes
     * this flow.
     */
    public final override fun finishFlow() {
        (parentFragment as FlowFragment).navigateBack()
    }

    final override fun navigateBack() {
        childFragmentManager.popBackStack()
    }

    final override fun navigateTo(screen: CabinetScreen) {
        val fragment: Fragment = screen.getFragment()

        childFragmentManager.beginTransaction()
            .replace(
                R.id.ru_brirolor_cabinet_flow_container,
                fragment,
                fragment.tag,
            )
            .addToBackStack(fragment.tag)
            .commit()
    }
}
