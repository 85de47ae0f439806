/*
 * Typed view of the core store, limited to FeedbackAction.
 */
package ru.brirolor.extern.common.feedback.domain.store

import ru.brirolor.extern.common.feedback.domain.FeedbackAction
import ru.brirolor.extern.common.shared.store.coroutines.CoroutineCoreStore

internal interface FeedbackCoreStore : CoroutineCoreStore<FeedbackAction>
