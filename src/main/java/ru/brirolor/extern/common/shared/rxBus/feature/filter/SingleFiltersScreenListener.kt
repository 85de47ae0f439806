/*
 * Listener for single-filter screen results: it extends the result observer typed to
 * SingleFiltersData, and observeActions registers a callback under a tag.
 */
package ru.brirolor.extern.common.shared.rxBus.feature.filter

import ru.brirolor.extern.common.shared.repository.model.SingleFiltersData
import ru.brirolor.extern.common.shared.store.screenListener.ScreenListenerAction
import ru.brirolor.extern.common.shared.store.screenListener.ScreenResultObserver

interface SingleFiltersScreenListener :
    ScreenResultObserver<SingleFiltersData> {
    fun observeActions(
        tag: String,
        onAction: (ScreenListenerAction<SingleFiltersData>) -> Unit
    )
}
