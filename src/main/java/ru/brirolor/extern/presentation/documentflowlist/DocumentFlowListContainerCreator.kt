/*
 * Builds the document flow list container fragment for Cicerone navigation, handing it the
 * notification payload it was created with.
 */
package ru.brirolor.extern.presentation.documentflowlist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import ru.brirolor.extern.common.shared.entity.notification.NotificationPayload
import ru.brirolor.extern.presentation.documentflowlist.container.DocumentFlowListContainer

class DocumentFlowListContainerCreator(
    private val flow: NotificationPayload.DocumentFlow?
) : Creator<FragmentFactory, Fragment> {

    override fun create(it: FragmentFactory): Fragment =  DocumentFlowListContainer().apply {
        // A null flow falls back to NotificationPayload.None, so the payload property is always
        // set before the fragment is returned.
        notificationPayload = flow ?: NotificationPayload.None
    }
}
