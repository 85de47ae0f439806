/*
 * Hosts the document flow filters screen in a fragment by building a Decompose component from the
 * activity's back-press dispatcher and Toothpick dependencies, then rendering it as Compose
 * content inside the app theme.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import com.arkivanov.decompose.defaultComponentContext

import ru.brirolor.extern.common.baseFeature.fragment.BaseDecomposeFragment
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.presentation.documentflowlist.filters.compose.DocumentFlowFiltersScreen
import ru.brirolor.extern.store.documentflowlist.filters.DefaultDocumentFlowFiltersComponent
import ru.brirolor.extern.store.documentflowlist.filters.DocumentFlowFiltersComponent
import ru.brirolor.extern.store.documentflowlist.filters.DocumentFlowFiltersDependencies

import toothpick.ktp.KTP

class DocumentFlowFiltersFragment : BaseDecomposeFragment() {

    /**
     * Created on first access, which needs the fragment attached so requireActivity() succeeds.
     */
    private val component: DocumentFlowFiltersComponent by lazy {
        DefaultDocumentFlowFiltersComponent(
            defaultComponentContext(requireActivity().onBackPressedDispatcher),
            KTP.openRootScope().getInstance(DocumentFlowFiltersDependencies::class.java, null)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touches the component while attached, before any view exists.
        component.initLazy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ExternTheme {
                DocumentFlowFiltersScreen(component)
            }
        }
    }
}
