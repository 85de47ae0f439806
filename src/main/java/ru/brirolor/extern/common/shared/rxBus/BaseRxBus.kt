package ru.brirolor.extern.common.shared.rxBus

import io.reactivex.subjects.PublishSubject

/**
 * Базовая шина событий на основе [PublishSubject]
 */
open class BaseRxBus<ACTION> {
    /**
     * PublishSubject keeps no history, so subscribers only receive actions emitted after they
     * subscribe.
     */
    val rxBusSubject = PublishSubject.create<ACTION>()
}
