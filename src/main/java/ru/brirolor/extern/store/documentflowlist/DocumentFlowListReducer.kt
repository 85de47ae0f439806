package ru.brirolor.extern.store.documentflowlist

/**
 * Receives its general, filter and banner reducers from the caller rather than creating them.
 */
internal class DocumentFlowListReducer(
    private val documentFlowListGeneralReducer: DocumentFlowListGeneralReducer,
    private val documentFlowListFilterReducer: DocumentFlowListFilterReducer,
    private val bannerReducer: BannerReducer
)
