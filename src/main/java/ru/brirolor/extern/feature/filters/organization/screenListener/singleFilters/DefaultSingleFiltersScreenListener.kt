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
 * member comes from those delegates, and the class body adds nothing.
 */
internal class DefaultSingleFiltersScreenListener(
    rxBusSubjects: LinkedHashMap<String, PublishSubject<ScreenListenerAction<SingleFiltersData>>>
) : ScreenResultObserver<SingleFiltersData> by DefaultScreenResultObserver(rxBusSubjects),
    ScreenListenerEmitter<SingleFiltersData> by DefaultScreenListenerEmitter(rxBusSubjects),
    SingleFiltersScreenListener {
}
