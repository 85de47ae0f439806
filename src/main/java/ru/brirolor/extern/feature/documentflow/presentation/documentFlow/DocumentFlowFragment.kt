package ru.brirolor.extern.feature.documentflow.presentation.documentFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.arkivanov.decompose.defaultComponentContext
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import ru.brirolor.extern.common.baseFeature.fragment.BaseDiDecomposeFragment
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.common.shared.view.documentPicker.compose.DocumentFlowPickerContent
import ru.brirolor.extern.common.shared.view.modal.AppModalBottomSheetLayout
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.decompose.DefaultDocumentFlowComponent
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.decompose.DocumentFlowComponent
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.decompose.DocumentFlowDependencies
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.compose.screen.DocumentFlowScreen

class DocumentFlowFragment : BaseDiDecomposeFragment() {

    /**
     * Built lazily because requireActivity() throws until the fragment is attached, so the first
     * access must come after attach, as it does from onCreateView. The back dispatcher lets the
     * component handle back presses.
     */
    override val component: DocumentFlowComponent by lazy {
        DefaultDocumentFlowComponent(
            defaultComponentContext(
                onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
            ),
            scope.getInstance(DocumentFlowDependencies::class.java, null)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ExternTheme {
                val state by component.state.collectAsState()
                // Subscribing to the slot value makes this content recompose whenever the
                // component opens or closes a slot child.
                val decomposeState = component.childSlot.subscribeAsState().value
                val slotChild = decomposeState.child?.instance
                // The dialog is composed only while the slot holds this child. When the slot is
                // empty or holds another child, it leaves composition.
                if (slotChild is DocumentFlowComponent.SlotChild.DocumentSelectEncryptedDialog) {
                    DocumentSelectEncryptedDialog(component)
                }

                Box(contentAlignment = Alignment.TopStart) {
                    AppModalBottomSheetLayout(
                        sheetContent = {
                            DocumentFlowPickerContent(
                                state = state.documentPickerState,
                                cellClickListener = component::onDocumentClick
                            )
                        },
                        onDismissRequest = component::onDocumentPickerDismiss,
                        isShowingState = state.isVisibleDocumentPickerState,
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // The screen is the layout's main content, with the document picker sheet
                        // over it. The sheet's visibility follows isVisibleDocumentPickerState.
                        DocumentFlowScreen(state, component)
                    }
                }
            }
        }
    }
}
