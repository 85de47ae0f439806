/*
 * Hosts the document flow list as a fragment that owns a Decompose flow component and a child
 * container view. The component is built lazily on first access from three inputs: the activity's
 * back-press dispatcher, dependencies resolved from the DI scope, and the notification payload
 * read from the fragment arguments. The payload argument therefore has to be set before the
 * component is first touched. Once the view exists, navigation starts only if no child fragments
 * are present yet.
 */
package ru.brirolor.extern.presentation.documentflowlist.container

import android.os.Bundle
import android.view.View
import com.arkivanov.decompose.defaultComponentContext
import kotlin.LazyThreadSafetyMode
import kotlin.lazy
import ru.brirolor.extern.R
import ru.brirolor.extern.common.baseFeature.decompose.FlowContainerComponent
import ru.brirolor.extern.common.baseFeature.fragment.BaseDiDecomposeFlowFragment
import ru.brirolor.extern.common.shared.entity.notification.NotificationPayload
import ru.brirolor.extern.common.shared.util.fragmentArgument
import ru.brirolor.extern.store.documentflowlist.flowContainer.decompose.DefaultDocumentFlowListContainerComponent
import ru.brirolor.extern.store.documentflowlist.flowContainer.decompose.DocumentFlowListContainerDependencies

class DocumentFlowListContainer : BaseDiDecomposeFlowFragment(
    fragmentLayout = R.layout.fragment_document_flow_list_container,
    containerId = R.id.document_flow_list_container
) {

    var notificationPayload: NotificationPayload by fragmentArgument()

    /**
     * LazyThreadSafetyMode.NONE adds no synchronization, so the first read of component must come
     * from a single thread.
     */
    override val component: FlowContainerComponent by lazy(LazyThreadSafetyMode.NONE) {
        DefaultDocumentFlowListContainerComponent(
            context = defaultComponentContext(
                requireActivity().onBackPressedDispatcher
            ),
            dependencies = scope.getInstance(DocumentFlowListContainerDependencies::class.java),
            notificationPayload = notificationPayload,
            scope = scope
        )
    }

    override fun onViewCreated(view: View, fragmentManagerSavedState: Bundle?) {
        super.onViewCreated(view, fragmentManagerSavedState)

        // Start navigation only on first creation; restored child fragments keep their state
        if (childFragmentManager.fragments.isEmpty()) {
            component.startNavigation()
        }
    }

    companion object
}
