/*
 * Listener for organization-list screen results: it extends the result observer typed to
 * organization lists, and observeActions registers a callback under a tag.
 */
package ru.brirolor.extern.common.shared.rxBus.feature.filter

import ru.brirolor.extern.common.domain.models.organization.Organization
import ru.brirolor.extern.common.shared.store.screenListener.ScreenListenerAction
import ru.brirolor.extern.common.shared.store.screenListener.ScreenResultObserver

interface FilterOrganizationScreenListener :
    ScreenResultObserver<List<Organization>> {
    fun observeActions(
        tag: String,
        onAction: (ScreenListenerAction<List<Organization>>) -> Unit
    )
}
