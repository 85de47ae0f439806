/*
 * Hosts the forbidden error screen in a fragment: it builds a Decompose component lazily and
 * renders ForbiddenErrorScreen with it inside ExternTheme through a ComposeView.
 */
package ru.brirolor.extern.presentation.forbidden.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.arkivanov.decompose.defaultComponentContext
import ru.brirolor.extern.common.baseFeature.fragment.BaseDecomposeFragment
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.store.forbiddenError.decompose.DefaultForbiddenErrorComponent
import ru.brirolor.extern.store.forbiddenError.decompose.ForbiddenErrorDependencies
import toothpick.ktp.KTP
import toothpick.ktp.extension.getInstance

class ForbiddenErrorFragment : BaseDecomposeFragment() {

    /**
     * Built lazily because the arguments, the activity and its back dispatcher are usable only
     * once the fragment is attached. A missing "ApiErrorResponseType" argument, or no arguments at
     * all, gives isNoBillingAccess = true. Dependencies come from the Toothpick root scope.
     */
    private val component by lazy {
        DefaultForbiddenErrorComponent(
            context = defaultComponentContext(requireActivity().onBackPressedDispatcher),
            isNoBillingAccess = arguments?.getBoolean("ApiErrorResponseType") ?: true,
            dependencies = KTP.openRootScope().getInstance<ForbiddenErrorDependencies>()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ExternTheme {
                ForbiddenErrorScreen(component = component)
            }
        }
    }
}
