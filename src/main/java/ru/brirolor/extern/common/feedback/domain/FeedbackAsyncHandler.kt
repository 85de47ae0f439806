/*
 * Coroutine-based async handler contract for the feedback store.
 */
package ru.brirolor.extern.common.feedback.domain

import ru.brirolor.extern.common.shared.store.CoroutineAsyncHandler

internal interface FeedbackAsyncHandler : CoroutineAsyncHandler
