/*
 * Shows a document stub screen inside a fragment by hosting Compose content. The fragment lazily
 * builds a Decompose component from the activity's back dispatcher and a DI-scoped dependency set,
 * and exposes it to its base class. The UI reads the stub type from the fragment arguments and
 * sends back clicks to that component.
 */
package ru.brirolor.extern.presentation.documentStub

import ru.brirolor.extern.common.shared.util.fragmentArgument
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import com.arkivanov.decompose.defaultComponentContext


import kotlin.LazyThreadSafetyMode

import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent
import ru.brirolor.extern.common.baseFeature.fragment.BaseDiDecomposeFragment
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.documentStub.DocumentStubArgs
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.presentation.documentStub.compose.DocumentStubScreen
import ru.brirolor.extern.store.documentStub.decompose.DefaultDocumentStubComponent
import ru.brirolor.extern.store.documentStub.decompose.DocumentStubComponent
import ru.brirolor.extern.store.documentStub.decompose.DocumentStubDependencies

class DocumentStubFragment : BaseDiDecomposeFragment() {

    /**
     * Must be set through newInstance before the view is created, because onCreateView reads its
     * type.
     */
    private var args: DocumentStubArgs by fragmentArgument()

    /**
     * Built once on first access without synchronization, and requireActivity throws if the
     * fragment is not attached, so first access must come after attachment.
     */
    private val documentStubComponent: DocumentStubComponent by lazy(LazyThreadSafetyMode.NONE) {
        DefaultDocumentStubComponent(
            componentContext = defaultComponentContext(requireActivity().onBackPressedDispatcher),
            dependencies = scope.getInstance(DocumentStubDependencies::class.java, null),
        )
    }

    /** Компонент фичи */
    override val component: BaseScreenComponent
        get() = documentStubComponent

    /** Метод инициализации UI */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view holds no layout of its own; all content comes from setContent below.
        val view = ComposeView(requireContext())

        view.setContent {
            ExternTheme {
                DocumentStubScreen(
                    stubType = args.type,
                    onBackClick = documentStubComponent::onBackClick,
                )
            }
        }

        return view
    }

    companion object {
        /**
         * Assigns args on the new instance before returning it, so callers get a fragment that
         * already carries its stub type.
         */
        fun newInstance(args: DocumentStubArgs): DocumentStubFragment = DocumentStubFragment().also { it.args = args }
    }
}
