/*
 * Wraps a remote config fetch in an RxJava Completable. When the fetch task finishes, the listener
 * updates the feedback counters in preferences and then completes the emitter. A failed fetch is
 * not reported as an error; it only changes which counter path runs.
 */
package ru.brirolor.extern.repository.model

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import ru.brirolor.extern.common.feedback.network.repository.FeedbackRepository

class FetchRemoteConfigOnSubscribe(
    private val repository: FeedbackRepository
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        repository.remoteConfigRepository
            .fetchRemoteConfig()
            .addOnCompleteListener { task ->
                // Counts entries per feedback config version; a new version resets the counter and the sent flag
                if (task.isSuccessful) {
                    val feedbackVersion = repository
                        .remoteConfigRepository
                        .feedbackRemoteConfigVersion
                    // A missing stored version reads as 0L, so the first successful fetch with a
                    // nonzero version takes the reset branch. For example, stored 3 and fetched 3
                    // moves the count from 2 to 3; fetched 4 stores 4, sets the count to 1 and
                    // clears feedback_sent.
                    if (feedbackVersion == repository.preferences.getLong("feedback_version", 0L)) {
                        val count = repository.preferences.getInt("feedback_enter_count")
                        repository.preferences.putInt(count + 1, "feedback_enter_count")
                    } else {
                        repository.preferences.putLong(feedbackVersion, "feedback_version")
                        repository.preferences.putInt(1, "feedback_enter_count")
                        repository.preferences.putBoolean("feedback_sent", false)
                    }
                } else {
                    // A failed fetch still counts the entry under the version already stored.
                    val count = repository.preferences.getInt("feedback_enter_count")
                    repository.preferences.putInt(count + 1, "feedback_enter_count")
                }

                // Both branches end here, so subscribers see completion whether or not the fetch
                // succeeded.
                emitter.onComplete()
            }
    }
}
