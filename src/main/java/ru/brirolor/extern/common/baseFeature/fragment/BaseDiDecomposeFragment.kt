/*
 * Base screen fragment that opens its Toothpick scope under its parent fragment's scope. It reuses
 * a saved scope name, so a scope that survived recreation is found again. It installs modules
 * through scopeModuleInstaller only when the scope needs them and initializes the component after
 * the scope exists. It also updates the host's bottom navigation on start and resume.
 */
package ru.brirolor.extern.common.baseFeature.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent
import ru.brirolor.extern.common.shared.api.ApiController
import ru.brirolor.extern.common.baseFeature.extensions.objectScopeName
import ru.brirolor.extern.core.AppCode
import toothpick.Scope
import toothpick.ktp.KTP
import toothpick.smoothie.viewmodel.closeOnViewModelCleared

abstract class BaseDiDecomposeFragment : Fragment() {
    lateinit var scope: Scope

    abstract val component: BaseScreenComponent

    lateinit var fragmentScopeName: String

    /**
     * Unlike the flow fragment, this one requires a parent of one of the two base types; otherwise
     * onCreate throws.
     */
    private val featureScope: String by lazy {
        if (parentFragment is BaseDiDecomposeFlowFragment) {
            (parentFragment as BaseDiDecomposeFlowFragment).fragmentScopeName
        } else {
            (parentFragment as? BaseDiDecomposeFragment)?.fragmentScopeName
                ?: throw RuntimeException("Must be parent fragment!")
        }
    }

    /**
     * Subclasses override this to install modules into the given scope; the default changes
     * nothing.
     */
    open val scopeModuleInstaller: ((Scope) -> Scope) = { it }

    override fun onCreate(savedInstanceState: Bundle?) {
        val isActive = savedInstanceState?.getString("state_launch_flag") == AppCode.appCode
        fragmentScopeName = savedInstanceState?.getString("state_scope_name") ?: objectScopeName()

        // Modules are installed unless the scope is still open from the same launch
        val isRegistered = isActive && KTP.isScopeOpen(fragmentScopeName)
        scope = KTP.openScope(featureScope).openSubScope(fragmentScopeName) {
            if (!isRegistered) {
                scopeModuleInstaller.invoke(it)
            }
        }
        component.initLazy()
        // Closing with the ViewModel store keeps the scope open across configuration changes,
        // which is what the isScopeOpen check relies on.
        scope.closeOnViewModelCleared(this)
        super.onCreate(savedInstanceState)
    }

    final override fun onResume() {
        super.onResume()
        // Marks this fragment's menu item as the active one in the host.
        if (this is BottomNavigationFragment) {
            (activity as? ApiController)?.setNavigationActiveItem(menuItemId)
        }
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("state_scope_name", fragmentScopeName)
        outState.putString("state_launch_flag", AppCode.appCode)
        super.onSaveInstanceState(outState)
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
