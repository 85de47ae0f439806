/*
 * Shows a document's text inside a fragment. A Decompose component is built lazily, tied to the
 * activity's back-press dispatcher and given dependencies from the DI scope. It is handed to the
 * base fragment as `component` and drawn by a Compose view wrapped in the app theme. Both uses
 * read the same lazy instance, so only one component exists per fragment.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentText

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.arkivanov.decompose.defaultComponentContext
import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent
import ru.brirolor.extern.common.baseFeature.fragment.BaseDiDecomposeFragment
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.feature.documentflow.domain.documentText.decompose.DefaultDocumentTextComponent
import ru.brirolor.extern.feature.documentflow.domain.documentText.decompose.DocumentTextComponent
import ru.brirolor.extern.feature.documentflow.domain.documentText.decompose.DocumentTextDependencies
import ru.brirolor.extern.feature.documentflow.presentation.documentText.compose.DocumentTextScreen

internal class DocumentTextFragment() : BaseDiDecomposeFragment() {

    /**
     * Created on first read, so the activity and `scope` must be available by then. Later reads
     * return this same instance.
     */
    private val componentDelegate = lazy<DocumentTextComponent> {
        DefaultDocumentTextComponent(
            defaultComponentContext(
                requireActivity().onBackPressedDispatcher
            ),
            scope.getInstance(DocumentTextDependencies::class.java, null)
        )
    }
    /**
     * The base class works with the same component that the screen renders.
     */
    override val component: BaseScreenComponent
        get() = componentDelegate.value


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code with no layout inflation; the screen's whole UI comes from the
        // Compose content below.
        return ComposeView(requireContext()).apply {
            setContent {
                ExternTheme {
                    DocumentTextScreen(component = componentDelegate.value)
                }
            }
        }
    }
}
