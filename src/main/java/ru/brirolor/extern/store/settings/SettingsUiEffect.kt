/*
 * Defines the one-off effects the settings screen can emit: an error signal with no payload, where
 * equality depends on the type alone, and a request to show feedback of a given type.
 */
package ru.brirolor.extern.store.settings

import ru.brirolor.extern.common.feedback.domain.FeedbackType
import ru.brirolor.extern.common.shared.store.UiEffect

sealed class SettingsUiEffect : UiEffect {
  class HandleError : SettingsUiEffect() {
    override fun equals(other: Any?): Boolean = this === other || other is HandleError

    // Carries no error value, so all instances share one hash
    override fun hashCode(): Int = HandleError::class.hashCode()

    override fun toString(): String = "HandleError(error=null)"
  }

  data class ShowFeedback(val type: FeedbackType) : SettingsUiEffect()
}
