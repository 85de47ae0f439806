/*
 * Connects a single-filter screen with its caller for SingleFiltersData results. Both delegates
 * share one map from string keys to publish subjects, one for observing actions and one for
 * emitting them.
 */
package ru.brirolor.extern.feature.filters.organization.screenListener.singleFilters

import io.reactivex.subjects.PublishSubject

import java.util.LinkedHashMap

import ru.brirolor.extern.common.shared.repository.model.SingleFiltersData
import ru.brirolor.extern.common.shared.rxBus.feature.filter.SingleFiltersScreenListener
import ru.brirolor.extern.common.shared.store.screenListener.DefaultScreenListenerEmitter
import ru.brirolor.extern.common.shared.store.screenListener.DefaultScreenResultObserver
import ru.brirolor.extern.common.shared.store.screenListener.ScreenListenerAction
import ru.brirolor.extern.common.shared.store.screenListener.ScreenListenerEmitter
import ru.brirolor.extern.common.shared.store.screenListener.ScreenResultObserver

/**
 * Both delegates are built from the same rxBusSubjects map instance. Every observer and emitter
 * member comes from those delegates; the body only hands observeActions to the observer.
 */
internal class DefaultSingleFiltersScreenListener private constructor(
    rxBusSubjects: LinkedHashMap<String, PublishSubject<ScreenListenerAction<SingleFiltersData>>>,
    private val resultObserver: DefaultScreenResultObserver<SingleFiltersData>,
) : ScreenResultObserver<SingleFiltersData> by resultObserver,
    ScreenListenerEmitter<SingleFiltersData> by DefaultScreenListenerEmitter(rxBusSubjects),
    SingleFiltersScreenListener {

    /**
     * The public constructor builds the observer from the map and passes it on. That one instance
     * is both the ScreenResultObserver delegate and the resultObserver field used by
     * observeActions.
     */
    constructor(rxBusSubjects: LinkedHashMap<String, PublishSubject<ScreenListenerAction<SingleFiltersData>>>) :
        this(rxBusSubjects, DefaultScreenResultObserver(rxBusSubjects))

    /**
     * Forwards to the same observer instance that backs the delegated members, so every
     * observation goes through one observer and one map.
     */
    override fun observeActions(tag: String, onAction: (ScreenListenerAction<SingleFiltersData>) -> Unit) =
        resultObserver.observeActions(tag, onAction)
}
