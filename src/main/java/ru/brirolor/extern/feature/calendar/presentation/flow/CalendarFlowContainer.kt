/*
 * Hosts the calendar feature as a fragment whose navigation is run by a Decompose component.
 * newInstance puts a notification payload on the fragment. The lazily built component reads that
 * payload, takes dependencies from the DI scope and uses the activity's back dispatcher.
 * onViewCreated starts navigation only when no child fragment exists yet.
 */
package ru.brirolor.extern.feature.calendar.presentation.flow

import android.os.Bundle
import android.view.View

import com.arkivanov.decompose.defaultComponentContext

import ru.brirolor.extern.R
import ru.brirolor.extern.common.baseFeature.decompose.FlowContainerComponent
import ru.brirolor.extern.common.baseFeature.fragment.BaseDiDecomposeFlowFragment
import ru.brirolor.extern.common.shared.entity.notification.NotificationPayload
import ru.brirolor.extern.common.shared.util.fragmentArgument
import ru.brirolor.extern.feature.calendar.domain.flowContainer.CalendarContainerDependencies
import ru.brirolor.extern.feature.calendar.domain.flowContainer.DefaultCalendarContainerComponent

import toothpick.ktp.extension.getInstance

class CalendarFlowContainer :
    BaseDiDecomposeFlowFragment(
        fragmentLayout = R.layout.fragment_calendar_container,
        containerId = R.id.calendar_flow_container
    ) {

    private var notificationPayload: NotificationPayload by fragmentArgument()

    /**
     * NONE skips locking, so the component must first be read on one thread and only after the
     * fragment is attached, since building it calls requireActivity and reads the payload.
     */
    override val component: FlowContainerComponent by lazy(LazyThreadSafetyMode.NONE) {
        DefaultCalendarContainerComponent(
            componentContext = defaultComponentContext(requireActivity().onBackPressedDispatcher),
            notificationPayload = notificationPayload,
            dependencies = scope.getInstance<CalendarContainerDependencies>(),
            scope = scope
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After recreation the restored child fragments are already present, so navigation is
        // started only for a fresh container.
        if (childFragmentManager.fragments.isEmpty()) {
            component.startNavigation()
        }
    }

    companion object {
        fun newInstance(notificationPayload: NotificationPayload) = CalendarFlowContainer().also {
            it.notificationPayload = notificationPayload
        }
    }
}
