/*
 * Fragment that hosts the Decompose flow container for the document flow. It keeps
 * DocumentFlowArgs as a fragment argument, writes them into the saved-instance bundle and reads
 * them back in onCreate before the base class runs. The container component is built lazily from
 * those args, the DI scope and the activity's back dispatcher. Navigation is started from
 * onViewCreated only when the container has no child fragments yet.
 */
package ru.brirolor.extern.feature.documentflow.presentation.flow

import android.os.Build
import android.os.Bundle
import android.view.View

import com.arkivanov.decompose.defaultComponentContext

import kotlin.LazyThreadSafetyMode

import ru.brirolor.extern.R
import ru.brirolor.extern.common.baseFeature.decompose.FlowContainerComponent
import ru.brirolor.extern.common.baseFeature.fragment.BaseDiDecomposeFlowFragment
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.documentFlow.DocumentFlowArgs
import ru.brirolor.extern.common.shared.util.fragmentArgument
import ru.brirolor.extern.feature.documentflow.domain.flowContainer.decompose.DefaultDocumentFlowContainerComponent
import ru.brirolor.extern.feature.documentflow.domain.flowContainer.decompose.DocumentFlowContainerDependencies

import toothpick.ktp.extension.getInstance

class DocumentFlowContainer : BaseDiDecomposeFlowFragment(
    fragmentLayout = R.layout.fragment_document_flow_container,
    containerId = R.id.document_flow_container,
) {

    var args: DocumentFlowArgs by fragmentArgument()

    /**
     * NONE thread safety means the component must only be touched from one thread. It reads args
     * when first accessed, so accessing it earlier than onCreate's restore would capture the
     * unrestored args.
     */
    override val component: FlowContainerComponent by lazy(LazyThreadSafetyMode.NONE) {
        DefaultDocumentFlowContainerComponent(
            context = defaultComponentContext(
                onBackPressedDispatcher = requireActivity().onBackPressedDispatcher,
            ),
            parentScope = scope,
            dependencies = scope.getInstance<DocumentFlowContainerDependencies>(),
            args = args,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // API 33 and later use the typed overload; older versions use the deprecated call with
            // a safe cast, which yields null on a type mismatch.
            val savedArgs =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    it.getParcelable(SAVE_INSTANCE_ARGS, DocumentFlowArgs::class.java)
                else
                    @Suppress("DEPRECATION")
                    (it.getParcelable(SAVE_INSTANCE_ARGS) as? DocumentFlowArgs)
            // A missing or mismatched entry leaves the current fragment-argument value untouched.
            savedArgs?.let { savedState -> args = savedState }
        }
        // Args are restored first so that anything reading them during the base onCreate sees the
        // saved value.
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(SAVE_INSTANCE_ARGS, args)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment manager restores its fragments, so navigation starts
        // only on an empty container to avoid pushing the first screen twice.
        if (childFragmentManager.fragments.isEmpty()) {
            component.startNavigation()
        }
    }

    companion object {
        private const val SAVE_INSTANCE_ARGS = "SAVE_INSTANCE_ARGS"
    }
}
