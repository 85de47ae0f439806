/*
 * Typed stateful store for the feedback feature, taking FeedbackAction and holding FeedbackState;
 * DefaultFeedbackStore implements it.
 */
package ru.brirolor.extern.common.feedback.domain.store

import ru.brirolor.extern.common.feedback.domain.FeedbackAction
import ru.brirolor.extern.common.feedback.domain.FeedbackState
import ru.brirolor.extern.common.shared.store.coroutines.CoroutineStatefulStore

internal interface FeedbackStore : CoroutineStatefulStore<FeedbackAction, FeedbackState>
