/*
 * Base fragment for a navigation flow with its own Toothpick scope and child fragment container.
 * onCreate restores or creates a scope name and opens that scope under the parent fragment's scope
 * or the root. It installs NavigationFlowModule when needed, and only then initializes the
 * component. The scope lives until the fragment's ViewModel store is cleared, so it can outlive a
 * recreation; the saved name and launch flag let onCreate find it again. Between onResume and
 * onPause, the flow's Cicerone holds the FlowNavigator.
 */
package ru.brirolor.extern.common.baseFeature.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Cicerone
import ru.brirolor.extern.analytics.Analytics
import ru.brirolor.extern.common.baseFeature.decompose.FlowContainerComponent
import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.messenger.store.Messenger
import ru.brirolor.extern.common.navigation.cicerone.navigator.FlowNavigator
import ru.brirolor.extern.common.navigation.cicerone.router.MainAppRouter
import ru.brirolor.extern.common.navigation.di.NavigationFlowModule
import ru.brirolor.extern.common.baseFeature.extensions.objectScopeName
import ru.brirolor.extern.core.AppCode
import toothpick.Scope
import toothpick.ktp.KTP
import toothpick.smoothie.viewmodel.closeOnViewModelCleared

abstract class BaseDiDecomposeFlowFragment(
    private val fragmentLayout: Int,
    private val containerId: Int
) : Fragment() {

    /**
     * Child fragments read this as the name of their parent scope.
     */
    lateinit var fragmentScopeName: String
    lateinit var scope: Scope

    abstract val component: FlowContainerComponent

    /**
     * Null when there is no parent or the parent is neither base fragment type; in that case the
     * scope hangs off the root scope.
     */
    private val featureScope: String? by lazy {
        if (parentFragment is BaseDiDecomposeFlowFragment) {
            (parentFragment as? BaseDiDecomposeFlowFragment)?.fragmentScopeName
        } else {
            (parentFragment as? BaseDiDecomposeFragment)?.fragmentScopeName
        }
    }

    /**
     * Built on the first onResume, after scope exists; the messenger comes from this flow's scope
     * and the rest from the root scope.
     */
    private val navigator: FlowNavigator by lazy {
        FlowNavigator(
            activity = requireActivity(),
            containerId = containerId,
            fragmentManager = childFragmentManager,
            analytics = KTP.openRootScope().getInstance(Analytics::class.java),
            mainAppRouter = KTP.openRootScope().getInstance(MainAppRouter::class.java),
            messenger = scope.getInstance(Messenger::class.java, null) as Messenger<MessageState>
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val launchFlag = savedInstanceState?.getString("state_launch_flag")
        val isAlive = launchFlag == AppCode.appCode
        // The saved scope name is reused across recreation; only a fresh start falls back to a new
        // identity-based name.
        fragmentScopeName = savedInstanceState?.getString("state_scope_name") ?: objectScopeName()
        // Modules are installed unless the scope is still open from the same launch
        val needToIncludeModules = !isAlive || !KTP.isScopeOpen(fragmentScopeName)

        val scopeParentScope = featureScope
        scope = if (scopeParentScope != null) {
            KTP.openScope(scopeParentScope).openSubScope(fragmentScopeName)
        } else {
            KTP.openRootScope().openSubScope(fragmentScopeName)
        }
        if (needToIncludeModules) {
            with(scope) {
                installModules(NavigationFlowModule())
            }
        }

        component.initLazy()
        scope.closeOnViewModelCleared(this)
        super.onCreate(savedInstanceState)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(fragmentLayout, container, false)
        return root
    }

    final override fun onPause() {
        // Detaching while paused means Cicerone buffers commands until onResume sets the navigator
        // again.
        scope.getInstance(Cicerone::class.java, "FlowCiceroneDependency")
            .getNavigatorHolder().removeNavigator()
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()
        scope.getInstance(Cicerone::class.java, "FlowCiceroneDependency")
            .getNavigatorHolder().setNavigator(navigator)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("state_scope_name", fragmentScopeName)
        outState.putString("state_launch_flag", AppCode.appCode)
        super.onSaveInstanceState(outState)
    }

}
