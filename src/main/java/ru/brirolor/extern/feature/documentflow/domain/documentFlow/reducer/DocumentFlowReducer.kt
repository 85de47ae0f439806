/*
 * Groups the loading-complete, select-document, crypto-session and Demand reducers with a
 * ScreensProvider under one BaseReducer; it declares no behaviour of its own.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.reducer

import ru.brirolor.extern.common.navigation.ScreensProvider
import ru.brirolor.extern.common.shared.base.reducer.BaseReducer

class DocumentFlowReducer(
    val documentFlowLoadingCompleteReducer: DocumentFlowLoadingCompleteReducer,
    val documentFlowSelectDocumentReducer: DocumentFlowSelectDocumentReducer,
    val documentFlowGetCryptoSession: DocumentFlowGetCryptoSession,
    val documentFlowDemandReducer: DocumentFlowDemandReducer,
    val screensProvider: ScreensProvider
) : BaseReducer()
