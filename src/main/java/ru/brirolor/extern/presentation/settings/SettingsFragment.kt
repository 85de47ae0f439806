/*
 * Shows the settings screen as a fragment whose UI is built in Compose and driven by a Decompose
 * component. The component is built lazily from the activity's back dispatcher, the DI scope,
 * dependencies resolved from that scope, and the referer stored as a fragment argument.
 * onCreateView subscribes to the component's state and child slot. When the slot holds a feedback
 * child, that child is shown in a modal bottom sheet over the settings screen. newInstance stores
 * the referer, which the component reads on first access.
 */
package ru.brirolor.extern.presentation.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.defaultComponentContext
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import ru.brirolor.extern.R
import ru.brirolor.extern.common.baseFeature.fragment.BaseDiDecomposeFragment
import ru.brirolor.extern.common.baseFeature.fragment.BottomNavigationFragment
import ru.brirolor.extern.common.feedback.presentation.FeedbackScreen
import ru.brirolor.extern.common.shared.presentation.ExternColors
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.common.shared.presentation.LocalColors
import ru.brirolor.extern.common.shared.presentation.composeView.rememberDeclarativeModalBottomSheetState
import ru.brirolor.extern.common.shared.presentation.settings.SettingsReferer
import ru.brirolor.extern.common.shared.util.fragmentArgument
import ru.brirolor.extern.presentation.settings.compose.SettingsScreen
import ru.brirolor.extern.store.settings.decompose.DefaultSettingsComponent
import ru.brirolor.extern.store.settings.decompose.SettingsComponent
import ru.brirolor.extern.store.settings.decompose.SettingsDependencies

class SettingsFragment :
    BaseDiDecomposeFragment(),
    BottomNavigationFragment {

    /**
     * Built on first access, so the referer argument must already be set. NONE adds no locking, so
     * first access is expected from a single thread.
     */
    override val component: SettingsComponent by lazy(LazyThreadSafetyMode.NONE) {
        DefaultSettingsComponent(
            defaultComponentContext(requireActivity().onBackPressedDispatcher),
            scope,
            scope.getInstance(SettingsDependencies::class.java, null),
            settingsReferer,
        )
    }

    /**
     * Set by newInstance and read only when the component is built.
     */
    private var settingsReferer by fragmentArgument<SettingsReferer>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed with the
            // view rather than with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ExternTheme {
                    val systemUiController = rememberSystemUiController()
                    val colors = LocalColors.current
                    // Recomposes the settings content whenever the component publishes a new
                    // state.
                    val state = component.state.collectAsState()

                    // Runs on every recomposition of this block, so the bars keep the background
                    // color.
                    systemUiController.setSystemBarsColor(ExternColors.background)
                    // Decompose slot value; its child decides whether a sheet should be shown.
                    val slot = component.childSlot.subscribeAsState()

                    val declarativeState = rememberDeclarativeModalBottomSheetState(
                        slot.value.child,
                        component::onDismissChildSlot,
                        {
                            // Renders the sheet body for the current slot child. Feedback is the
                            // only branch, so each new child type needs its own branch here.
                            when (val slotChild = instance) {
                                is SettingsComponent.SlotChild.Feedback -> FeedbackScreen(slotChild.component)
                            }
                        }
                    )

                    // The sheet background is transparent, so the sheet content draws its own
                    // surface. Only the top corners are rounded, at 24dp.
                    ModalBottomSheetLayout(
                        sheetContent = declarativeState.sheetContent.value,
                        sheetState = declarativeState.sheetState,
                        sheetShape = RoundedCornerShape(24.dp, 24.dp),
                        sheetBackgroundColor = Color.Transparent,
                        sheetContentColor = contentColorFor(Color.Transparent),
                        scrimColor = ModalBottomSheetDefaults.scrimColor
                    ) {
                        // Main content under the sheet, drawn from the latest collected state.
                        SettingsScreen(
                            state = state.value,
                            component = component,
                        )
                    }
                }
            }
        }
    }

    /**
     * Links this fragment to its item in the bottom navigation menu.
     */
    override val menuItemId: Int = R.id.menuNavSettings

    companion object {
        /**
         * Sets the referer on the new fragment before it is added, so it is in place when the
         * component is first read.
         */
        fun newInstance(settingsReferer: SettingsReferer): SettingsFragment =
            SettingsFragment().also { it.settingsReferer = settingsReferer }
    }
}
