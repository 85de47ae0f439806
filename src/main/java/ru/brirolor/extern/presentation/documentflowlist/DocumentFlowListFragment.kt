/*
 * Shows the document-flow list screen with Compose inside a fragment that also acts as a
 * bottom-navigation destination. A Decompose component is built lazily from the fragment's DI
 * scope and the activity's back dispatcher. It owns the screen state and a child slot for dialogs.
 * onCreateView collects that state for the main screen and subscribes to the slot, passing the
 * active child into a modal bottom sheet that wraps the screen. Dismissing the sheet calls back
 * into the component so the slot and the sheet stay in step.
 */
package ru.brirolor.extern.presentation.documentflowlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.defaultComponentContext
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import ru.brirolor.extern.R
import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent
import ru.brirolor.extern.common.baseFeature.fragment.BaseDiDecomposeFragment
import ru.brirolor.extern.common.baseFeature.fragment.BottomNavigationFragment
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.common.shared.presentation.LocalColors
import ru.brirolor.extern.common.shared.presentation.composeView.rememberDeclarativeModalBottomSheetState
import ru.brirolor.extern.presentation.documentflowlist.compose.DocumentFlowListScreen
import ru.brirolor.extern.store.documentflowlist.decompose.DefaultDocumentFlowListComponent
import ru.brirolor.extern.store.documentflowlist.decompose.DocumentFlowListComponent
import ru.brirolor.extern.store.documentflowlist.decompose.DocumentFlowListDependencies

class DocumentFlowListFragment : BaseDiDecomposeFragment(),
    BottomNavigationFragment {

    /**
     * Bottom navigation menu entry that selects this fragment.
     */
    override val menuItemId: Int = R.id.menuNavDocuments

    @OptIn(ExperimentalMaterialApi::class)
    private val documentFlowListComponent: DocumentFlowListComponent by lazy {
        DefaultDocumentFlowListComponent(
            defaultComponentContext(onBackPressedDispatcher = requireActivity().onBackPressedDispatcher),
            scope,
            scope.getInstance(DocumentFlowListDependencies::class.java)
        )
    }

    /**
     * Gives the base class the same lazily built instance, typed as the general screen component.
     */
    override val component: BaseScreenComponent
        get() = documentFlowListComponent

    @OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ExternTheme {
                    // Disposes the composition when the view tree's lifecycle is destroyed, so it
                    // follows the fragment's view rather than the fragment, which can outlive its
                    // view.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    val systemUiController = rememberSystemUiController()
                    val colors = LocalColors.current
                    systemUiController.setSystemBarsColor(
                        color = colors.lightBackground,
                    )
                    // The overload without an initial value needs a StateFlow, so the screen
                    // starts from the component's current state.
                    val state = documentFlowListComponent.state.collectAsState()
                    // Each slot change recomposes this block and hands the new child to the sheet
                    // state below.
                    val dialogSlot = documentFlowListComponent.childSlot.subscribeAsState()
                    val sheetState = rememberDeclarativeModalBottomSheetState(
                        child = dialogSlot.value.child,
                        onDismiss = { documentFlowListComponent.onDismissChildSlot() }
                    ) { ChildSlotContent(this) }
                    // The sheet surface is transparent, has zero elevation and rounds its top
                    // corners to 24dp, so only what the slot content draws is visible.
                    ModalBottomSheetLayout(
                        sheetContent = sheetState.sheetContent.value,
                        sheetState = sheetState.sheetState,
                        sheetShape = RoundedCornerShape(
                            topStart = 24.dp,
                            topEnd = 24.dp
                        ),
                        sheetElevation = 0.dp,
                        sheetBackgroundColor = Color.Transparent,
                        sheetContentColor = contentColorFor(Color.Transparent),
                        scrimColor = ModalBottomSheetDefaults.scrimColor
                    ) {
                        // The list screen is the layout body and stays under the scrim while a
                        // sheet is open.
                        DocumentFlowListScreen(
                            state = state.value,
                            component = documentFlowListComponent
                        )
                    }
                }
            }
        }
    }
}
