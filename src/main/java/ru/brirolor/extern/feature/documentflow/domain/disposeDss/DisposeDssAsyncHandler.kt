/*
 * The coroutine async handler contract for Dispose effects, implemented by
 * DefaultDisposeDssAsyncHandler.
 */
package ru.brirolor.extern.feature.documentflow.domain.disposeDss

import ru.brirolor.extern.common.shared.store.CoroutineAsyncHandler

interface DisposeDssAsyncHandler : CoroutineAsyncHandler
