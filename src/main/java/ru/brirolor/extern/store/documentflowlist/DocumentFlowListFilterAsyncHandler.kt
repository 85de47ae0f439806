/*
 * Marker interface for the filter's async handler; it adds nothing to CoroutineAsyncHandler.
 */
package ru.brirolor.extern.store.documentflowlist

import ru.brirolor.extern.common.shared.store.CoroutineAsyncHandler

interface DocumentFlowListFilterAsyncHandler : CoroutineAsyncHandler
