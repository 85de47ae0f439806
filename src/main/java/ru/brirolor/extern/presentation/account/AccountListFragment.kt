/*
 * Shows the account list screen inside a fragment by hosting Compose content in a ComposeView. A
 * DefaultAccountsComponent is built once from two inputs: a Decompose component context tied to
 * the activity's back-press dispatcher, and AccountsDependencies taken from the Toothpick root
 * scope. That component is passed to AccountListScreen, which is rendered inside ExternTheme.
 */
package ru.brirolor.extern.presentation.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import com.arkivanov.decompose.defaultComponentContext

import ru.brirolor.extern.common.baseFeature.fragment.BaseDecomposeFragment
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.presentation.account.compose.AccountListScreen
import ru.brirolor.extern.store.account.decompose.AccountsDependencies
import ru.brirolor.extern.store.account.decompose.DefaultAccountsComponent

import toothpick.ktp.KTP
import toothpick.ktp.extension.getInstance

class AccountListFragment : BaseDecomposeFragment() {

    /**
     * The component is created on first read inside setContent, when the fragment is already
     * attached, so requireActivity succeeds. Because it is lazy, one component exists per fragment
     * instance and is reused across recreated views.
     */
    private val component by lazy {
        DefaultAccountsComponent(
            componentContext = defaultComponentContext(
                requireActivity().onBackPressedDispatcher
            ),
            dependencies = KTP
                .openRootScope()
                .getInstance<AccountsDependencies>()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ExternTheme {
                    AccountListScreen(
                        component = component,
                    )
                }
            }
        }
    }
}
