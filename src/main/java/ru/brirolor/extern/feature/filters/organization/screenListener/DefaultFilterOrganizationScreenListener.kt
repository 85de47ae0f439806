/*
 * Connects the organization filter screen with its caller for List<Organization> results. Both
 * delegates share one map from string keys to publish subjects, one for observing actions and one
 * for emitting them.
 */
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
 * member comes from those delegates; the body only hands observeActions to the observer.
 */
internal class DefaultFilterOrganizationScreenListener private constructor(
    rxBusSubjects: LinkedHashMap<String, PublishSubject<ScreenListenerAction<List<Organization>>>>,
    private val resultObserver: DefaultScreenResultObserver<List<Organization>>,
) : ScreenResultObserver<List<Organization>> by resultObserver,
    ScreenListenerEmitter<List<Organization>> by DefaultScreenListenerEmitter(rxBusSubjects),
    FilterOrganizationScreenListener {

    /**
     * The public constructor builds the observer from the map and passes it on. That one instance
     * is both the ScreenResultObserver delegate and the resultObserver field used by
     * observeActions.
     */
    constructor(rxBusSubjects: LinkedHashMap<String, PublishSubject<ScreenListenerAction<List<Organization>>>>) :
        this(rxBusSubjects, DefaultScreenResultObserver(rxBusSubjects))

    /**
     * Forwards to the same observer instance that backs the delegated members. Observing through
     * this override or through the interface reaches one observer and one map.
     */
    override fun observeActions(tag: String, onAction: (ScreenListenerAction<List<Organization>>) -> Unit) =
        resultObserver.observeActions(tag, onAction)
}
