package ru.brirolor.extern.common.feedback.network.repository

import io.reactivex.Completable
import ru.brirolor.extern.common.feedback.domain.FeedbackApiBuilder
import ru.brirolor.extern.common.feedback.network.FeedbackApi
import ru.brirolor.extern.common.shared.util.RemoteConfigRepository
import ru.brirolor.preferences.Preferences

internal class FeedbackRepository(
	private val feedbackApi: FeedbackApi,
	private val preferences: Preferences,
	private val feedbackApiBuilder: FeedbackApiBuilder,
	private val remoteConfigRepository: RemoteConfigRepository,
) {

	fun sendFeedback(
		id: String,
		mark: Int,
		comment: String?,
		entry: String?,
	): Completable {
		// Read once per call, before subscription.
		val endpoint = feedbackApiBuilder.endpoint

		return if (endpoint != null) {
			Completable.create { emitter ->
				feedbackApi.sendFeedback(
					endpoint = endpoint,
					id = id,
					mark = mark,
					comment = if (comment?.isNotEmpty() == true) comment else null,
					entry = if (entry?.isNotEmpty() == true) entry else null
				).addOnCompleteListener { task ->
					val currentEntranceCount = preferences.getInt("feedback_enter_count")
					if (task.isSuccessful) {
						val version = remoteConfigRepository.getFeedbackRemoteConfigVersion()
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
						// A failed send still counts as an entrance.
						preferences.putInt(currentEntranceCount + 1, "feedback_enter_count")
					}
					// Completes whether or not the request succeeded, so subscribers never see a
					// send failure; only a missing endpoint errors.
					emitter.onComplete()
				}
			}
		} else {
			Completable.error(NullPointerException("Feedback API endpoint is not set"))
		}
	}

}
