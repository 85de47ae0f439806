/*
 * Sends a user's feedback comment and updates feedback counters kept in preferences, keyed to the
 * remote config version. If the builder returns no request, the result is an immediate error and
 * nothing is stored; otherwise the send result decides how the counters change before completion.
 */
package ru.brirolor.extern.common.feedback.network.repository

import io.reactivex.Completable
import ru.brirolor.extern.common.feedback.domain.FeedbackApiBuilder
import ru.brirolor.extern.common.feedback.network.FeedbackApi
import ru.brirolor.extern.common.shared.util.RemoteConfigRepository
import ru.brirolor.extern.repository.model.FetchRemoteConfigOnSubscribe
import ru.brirolor.preferences.Preferences

class FeedbackRepository internal constructor(
	internal val feedbackApi: FeedbackApi,
	val preferences: Preferences,
	internal val feedbackApiBuilder: FeedbackApiBuilder,
	internal val remoteConfigRepository: RemoteConfigRepository,
) {

	fun sendFeedback(
		id: String,
		mark: Int,
		comment: String?,
		entry: String?,
	): Completable {
		// A null comment is sent as an empty string.
		val feedback = feedbackApiBuilder.createFeedbackRequest(comment.orEmpty())

		return if (feedback != null) {
			Completable.create { emitter ->
				emitter.setDisposable(feedbackApi.sendFeedback(
					accountId = id,
					feedback = feedback,
				).toSingleDefault(true).onErrorReturnItem(false).subscribe { isSuccessful ->
					val currentEntranceCount = preferences.getInt("feedback_enter_count")
					if (isSuccessful) {
						val version = remoteConfigRepository.feedbackRemoteConfigVersion
						val oldVersion = preferences.getLong("feedback_version", 0L)
						// The stored version defaults to 0. With stored version 3, config version
						// 3 and count 4, the count becomes 5; with config version 4 it resets to
						// 1.
						if (version == oldVersion) {
							preferences.putInt(currentEntranceCount + 1, "feedback_enter_count")
						} else {
							// A new remote config version restarts the feedback cycle
							preferences.putLong(version, "feedback_version")
							preferences.putInt(1, "feedback_enter_count")
							preferences.putBoolean("feedback_sent", false)
						}
					} else {
						// A failed send still bumps the count but leaves the stored version
						// unchanged.
						preferences.putInt(currentEntranceCount + 1, "feedback_enter_count")
					}
					// Completes whether or not the request succeeded, so subscribers never see a
					// send failure.
					emitter.onComplete()
				})
			}
		} else {
			// No network call is made and preferences stay untouched.
			Completable.error(NullPointerException("Feedback API endpoint is not set"))
		}
	}

	/** Counts a cold start as FetchRemoteConfigOnSubscribe does. */
	fun increaseColdStartCount(): Completable = Completable.create(FetchRemoteConfigOnSubscribe(this))

}
