/*
 * Holds the feedback service API, preferences, feedback API builder and remote config repository
 * as public properties for callers to use; it has no logic of its own.
 */
package ru.brirolor.extern.repository.model

import ru.brirolor.extern.common.shared.util.RemoteConfigRepository
import ru.brirolor.extern.network.ServiceApi
import ru.brirolor.extern.store.feedback.FeedbackApiBuilder
import ru.brirolor.preferences.Preferences

class FeedbackRepository(
    val serviceApi: ServiceApi,
    val preferences: Preferences,
    val feedbackApiBuilder: FeedbackApiBuilder,
    val remoteConfigRepository: RemoteConfigRepository,
)
