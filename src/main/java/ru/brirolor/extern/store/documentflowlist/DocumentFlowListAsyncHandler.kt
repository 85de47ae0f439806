/*
 * Marker interface giving this store its own coroutine async handler type.
 */
package ru.brirolor.extern.store.documentflowlist

import ru.brirolor.extern.common.shared.store.CoroutineAsyncHandler

interface DocumentFlowListAsyncHandler : CoroutineAsyncHandler
