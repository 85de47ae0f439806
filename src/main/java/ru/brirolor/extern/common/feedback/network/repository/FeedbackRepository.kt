package ru.brirolor.extern.common.feedback.network.repository

import io.reactivex.Completable
import ru.brirolor.extern.common.feedback.domain.FeedbackApiBuilder
import ru.brirolor.extern.common.feedback.network.FeedbackApi
import ru.brirolor.extern.common.shared.util.RemoteConfigRepository
import ru.brirolor.preferences.Preferences

class FeedbackRepository internal constructor(
	internal val feedbackApi: FeedbackApi,
	val preferences: Preferences,
	internal val feedbackApiBuilder: FeedbackApiBuilder,
	private val remoteConfigRepository: RemoteConfigRepository,
) {

	/**
	 * Counts one more entrance against the feedback config version the remote config holds.
	 */
	fun increaseColdStartCount(): Completable {
		return Completable.create { emitter ->
				remoteConfigRepository.fetchRemoteConfig().addOnCompleteListener { task ->
					val currentEntranceCount = preferences.getInt("feedback_enter_count")
					if (task.isSuccessful) {
						val version = remoteConfigRepository.feedbackRemoteConfigVersion
						val oldVersion = preferences.getLong("feedback_version", 0L)
						// An unsaved version reads as 0; a mismatch resets the count to 1 instead
						// of incrementing.
						if (version == oldVersion) {
							preferences.putInt(currentEntranceCount + 1, "feedback_enter_count")
						} else {
							// A new remote config version restarts the feedback cycle
							preferences.putLong(version, "feedback_version")
							preferences.putInt(1, "feedback_enter_count")
							preferences.putBoolean("feedback_sent", false)
						}
					} else {
						// A failed fetch still counts as an entrance.
						preferences.putInt(currentEntranceCount + 1, "feedback_enter_count")
					}
					// Completes whether or not the fetch succeeded, so subscribers never see a
					// failure.
					emitter.onComplete()
				}
		}
	}

}
