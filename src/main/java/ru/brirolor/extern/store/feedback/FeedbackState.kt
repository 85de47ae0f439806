/*
 * Holds the immutable state of the feedback dialog, with an enum for its two modes and a
 * parcelable class that repeats the same four fields.
 */
package ru.brirolor.extern.store.feedback

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class FeedbackState(
    val isLoading: Boolean,
    val type: Type,
    val message: String,
    val isVisible: Boolean
) {
    /**
     * showFeedbackMessage sets FeedbackMessage; Rate is the only other mode.
     */
    enum class Type {
        FeedbackMessage,
        Rate
    }

    @Parcelize
    internal data class SavedState(
        val isLoading: Boolean,
        val type: Type,
        val message: String,
        val isVisible: Boolean
    ) : Parcelable
}
