/*
 * Implements the document-flow-list bus: emitAction pushes each action into one subject, and
 * observeRxBusActions hands out that same subject.
 */
package ru.brirolor.extern.common.shared.rxBus.feature.documentFlowList

import io.reactivex.subjects.PublishSubject

class DefaultDocumentFlowListRxBus : DocumentFlowListRxBus {

    /**
     * A PublishSubject replays nothing, so subscribers miss actions emitted before they
     * subscribed.
     */
    val rxBusSubject = PublishSubject.create<DocumentFlowListRxBusActions>()

    override fun emitAction(action: DocumentFlowListRxBusActions) {
        rxBusSubject.onNext(action)
    }

    override fun observeRxBusActions(): PublishSubject<DocumentFlowListRxBusActions> {
        return rxBusSubject
    }
}
