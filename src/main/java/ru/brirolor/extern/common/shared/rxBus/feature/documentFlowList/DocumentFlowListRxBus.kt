/*
 * Contract for publishing document-flow-list actions and subscribing to them through a
 * PublishSubject.
 */
package ru.brirolor.extern.common.shared.rxBus.feature.documentFlowList

import io.reactivex.subjects.PublishSubject

interface DocumentFlowListRxBus {

    fun emitAction(action: DocumentFlowListRxBusActions)

    fun observeRxBusActions(): PublishSubject<DocumentFlowListRxBusActions>
}
