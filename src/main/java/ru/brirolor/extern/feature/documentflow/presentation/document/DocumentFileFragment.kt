/*
 * Hosts the document file screen in a fragment. A lazily built DefaultDocumentFileComponent, with
 * a component context bound to the activity's back dispatcher and the dependencies taken from the
 * fragment's scope, is both the base class's component and the source for the Compose screen, so
 * one instance serves the fragment.
 */
package ru.brirolor.extern.feature.documentflow.presentation.document

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.arkivanov.decompose.defaultComponentContext
import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent
import ru.brirolor.extern.common.baseFeature.fragment.BaseDiDecomposeFragment
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.feature.documentflow.domain.document.decompose.DefaultDocumentFileComponent
import ru.brirolor.extern.feature.documentflow.domain.document.decompose.DocumentFileComponent
import ru.brirolor.extern.feature.documentflow.domain.document.decompose.DocumentFileDependencies
import ru.brirolor.extern.feature.documentflow.presentation.document.compose.DocumentFileScreen

/**
 * Экран просмотра, скачивания и отправки файла выбранного документа.
 */
class DocumentFileFragment : BaseDiDecomposeFragment() {

    /**
     * Created on first access, not at construction, since requireActivity() throws
     * IllegalStateException until the fragment is attached.
     */
    private val componentDelegate = lazy<DocumentFileComponent> {
        DefaultDocumentFileComponent(
            defaultComponentContext(
                onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
            ),
            scope.getInstance(DocumentFileDependencies::class.java, null)
        )
    }

    /**
     * The base fragment reads the component here; whichever of this and onCreateView comes first
     * builds it.
     */
    override val component: BaseScreenComponent
        get() = componentDelegate.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ExternTheme {
                // Passes the same lazily created instance that component returns.
                DocumentFileScreen(componentDelegate.value)
            }
        }
    }
}
