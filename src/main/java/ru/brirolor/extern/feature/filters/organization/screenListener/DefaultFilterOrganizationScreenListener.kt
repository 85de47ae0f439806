package ru.brirolor.extern.feature.filters.organization.screenListener

import io.reactivex.subjects.PublishSubject

import java.util.LinkedHashMap

import ru.brirolor.extern.common.domain.models.organization.Organization
import ru.brirolor.extern.common.shared.rxBus.feature.filter.FilterOrganizationScreenListener
import ru.brirolor.extern.common.shared.store.screenListener.DefaultScreenListenerEmitter
import ru.brirolor.extern.common.shared.store.screenListener.DefaultScreenResultObserver
import ru.brirolor.extern.common.shared.store.screenListener.ScreenListenerAction
import ru.brirolor.extern.common.shared.store.screenListener.ScreenListenerEmitter
import ru.brirolor.extern.common.shared.store.screenListener.ScreenResultObserver

/**
 * Both delegates are built from the same rxBusSubjects map instance. Every observer and emitter
 * member comes from those delegates, and the class body adds nothing.
 */
internal class DefaultFilterOrganizationScreenListener(
    rxBusSubjects: LinkedHashMap<String, PublishSubject<ScreenListenerAction<List<Organization>>>>
) : ScreenResultObserver<List<Organization>> by DefaultScreenResultObserver(rxBusSubjects),
    ScreenListenerEmitter<List<Organization>> by DefaultScreenListenerEmitter(rxBusSubjects),
    FilterOrganizationScreenListener {
}
