/*
 * Holds the general, filter and banner reducers for the document flow list together.
 */
package ru.brirolor.extern.store.documentflowlist

class DocumentFlowListReducer(
    val documentFlowListGeneralReducer: DocumentFlowListGeneralReducer,
    val documentFlowListFilterReducer: DocumentFlowListFilterReducer,
    val bannerReducer: BannerReducer
)
