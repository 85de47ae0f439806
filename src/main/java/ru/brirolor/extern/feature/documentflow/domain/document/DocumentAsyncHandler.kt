/*
 * The coroutine async handler contract for LoadDocument effects, implemented by
 * DefaultDocumentAsyncHandler.
 */
package ru.brirolor.extern.feature.documentflow.domain.document

import ru.brirolor.extern.common.shared.store.CoroutineAsyncHandler

interface DocumentAsyncHandler : CoroutineAsyncHandler
