/*
 * Marker interface for the feedback async handler; it adds no members to AsyncHandler.
 */
package ru.brirolor.extern.store.feedback

import ru.brirolor.extern.common.shared.store.AsyncHandler

interface FeedbackAsyncHandler : AsyncHandler
