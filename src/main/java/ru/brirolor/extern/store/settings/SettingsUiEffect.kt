package ru.brirolor.extern.store.settings

import ru.brirolor.extern.common.feedback.domain.FeedbackType
import ru.brirolor.extern.common.shared.store.UiEffect

sealed class SettingsUiEffect : UiEffect {
  class HandleError : SettingsUiEffect() {
    /**
     * HandleError holds no state, so any two instances compare equal, whether or not they are the
     * same object.
     */
    override fun equals(other: Any?): Boolean = this === other || other is HandleError

    // Carries no error value, so it cannot be hashed
    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String = "HandleError(error=null)"
  }

  data class ShowFeedback(val type: FeedbackType) : SettingsUiEffect()
}
