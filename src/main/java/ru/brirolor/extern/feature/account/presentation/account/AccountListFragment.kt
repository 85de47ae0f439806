/*
 * Shows the account list as Compose content inside a fragment that gets its dependency scope from
 * the base DI Decompose fragment. The component pairs a Decompose context bound to the activity's
 * back-press dispatcher with AccountsDependencies taken from that scope. onCreateView then passes
 * this same component to AccountListScreen, wrapped in ExternTheme.
 */
package ru.brirolor.extern.feature.account.presentation.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import com.arkivanov.decompose.defaultComponentContext

import ru.brirolor.extern.common.baseFeature.fragment.BaseDiDecomposeFragment
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.feature.account.domain.decompose.accounts.AccountComponent
import ru.brirolor.extern.feature.account.domain.decompose.accounts.AccountsDependencies
import ru.brirolor.extern.feature.account.domain.decompose.accounts.DefaultAccountComponent
import ru.brirolor.extern.feature.account.presentation.account.compose.AccountListScreen

class AccountListFragment : BaseDiDecomposeFragment() {

    /**
     * Built lazily, so requireActivity and the scope lookup run only on first access; reading the
     * component before the fragment is attached makes requireActivity throw.
     */
    override val component: AccountComponent by lazy {
        DefaultAccountComponent(
            defaultComponentContext(
                requireActivity().onBackPressedDispatcher
            ),
            scope.getInstance(AccountsDependencies::class.java),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ExternTheme {
                    AccountListScreen(component)
                }
            }
        }
    }
}
