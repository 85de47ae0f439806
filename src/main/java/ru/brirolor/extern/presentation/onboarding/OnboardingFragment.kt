/*
 * Shows the onboarding screen as a fragment whose UI is drawn with Compose. newInstance stores the
 * onboarding type through the fragmentArgument delegate. The lazy component is built on first use
 * from that type, a Decompose context tied to the activity's back dispatcher, and dependencies
 * from the Toothpick root scope. onCreateView puts OnboardingView inside ExternTheme and a
 * Scaffold, and the component is first touched there during composition.
 */
package ru.brirolor.extern.presentation.onboarding

import android.os.Bundle
import android.transition.Slide
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import com.arkivanov.decompose.defaultComponentContext
import kotlin.LazyThreadSafetyMode
import ru.brirolor.extern.common.baseFeature.fragment.BaseDecomposeFragment
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.common.shared.presentation.LocalColors
import ru.brirolor.extern.common.shared.presentation.onboarding.OnboardingType
import ru.brirolor.extern.common.shared.util.fragmentArgument
import ru.brirolor.extern.store.onboarding.decompose.DefaultOnboardingComponent
import ru.brirolor.extern.store.onboarding.decompose.OnboardingDependencies
import toothpick.ktp.KTP

class OnboardingFragment : BaseDecomposeFragment() {

    companion object {
        fun newInstance(onboardingType: OnboardingType): OnboardingFragment =
            OnboardingFragment().also { it.onboardingType = onboardingType }
    }

    private var onboardingType: OnboardingType by fragmentArgument()

    /**
     * The lazy is not synchronized, so it relies on being read from one thread. It calls
     * requireActivity, so it must not be read before the fragment is attached.
     */
    private val component by lazy(LazyThreadSafetyMode.NONE) {
        DefaultOnboardingComponent(
            context = defaultComponentContext(
                onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
            ),
            onboardingType = onboardingType,
            dependencies = KTP.openRootScope().getInstance(OnboardingDependencies::class.java)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Entering and leaving both slide over 500 ms.
        exitTransition = Slide().apply { duration = 500L }
        enterTransition = Slide().apply { duration = 500L }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ExternTheme {
                // The padding modifier comes before background, so the light background fills only
                // the area inside the Scaffold padding.
                Scaffold(
                    modifier = Modifier.fillMaxSize()
                ) { padding ->
                    OnboardingView(
                        component = component,
                        modifier = Modifier
                            .padding(padding)
                            .background(
                                color = LocalColors.current.lightBackground,
                                shape = RectangleShape
                            )
                    )
                }
            }
        }
    }
}
