/*
 * Base fragment that opens a Toothpick subscope of its activity's scope, injects itself and closes
 * the scope when destroyed. On start it shows and enables the host's navigation for
 * BottomNavigationFragment instances and hides it otherwise.
 */
package ru.brirolor.extern.common.baseFeature.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.brirolor.extern.common.shared.api.ApiController
import toothpick.ktp.KTP
import toothpick.smoothie.lifecycle.closeOnDestroy

abstract class BaseDecomposeFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val scope = KTP.openScope(requireActivity()).openSubScope(this)
        scope.closeOnDestroy(this).inject(this)
        super.onCreate(savedInstanceState)
    }

    final override fun onStart() {
        super.onStart()
        if (this is BottomNavigationFragment) {
            (activity as? ApiController)?.setNavigationEnabled(true)
            (activity as? ApiController)?.setNavigationVisible(true)
        } else {
            (activity as? ApiController)?.setNavigationVisible(false)
        }
    }

}
