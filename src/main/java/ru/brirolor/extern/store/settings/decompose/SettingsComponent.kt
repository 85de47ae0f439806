/*
 * Declares the contract the settings UI talks to: a state flow it renders, a slot for a feedback
 * child, and one method per user action. The slot pairs a Parcelable config, which can be saved
 * and restored, with a live child holding a FeedbackComponent. A companion object with fixed state
 * and no-op actions serves previews.
 */
package ru.brirolor.extern.store.settings.decompose

import android.os.Parcelable

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.parcelize.Parcelize

import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent
import ru.brirolor.extern.common.feedback.domain.FeedbackType
import ru.brirolor.extern.common.feedback.domain.decompose.FeedbackComponent
import ru.brirolor.extern.presentation.settings.SettingsScreenState

interface SettingsComponent:
  BaseScreenComponent {

  /**
   * Because this is a StateFlow, it always holds a current value, so the UI can read it at any
   * time.
   */
  val state: StateFlow<SettingsScreenState>
  /**
   * Decompose slot holding at most one child; the config decides which child is built, and
   * Feedback is the only kind.
   */
  val childSlot: Value<ChildSlot<SlotConfig, SlotChild>>

  fun changeOrganization()
  fun logout()
  fun navigateNotification()
  fun navigateCabinet()
  fun navigateChat()
  fun navigatePinChange()
  fun navigatePolicy()
  fun navigateRate()
  fun navigateWriteFeedback()
  fun endAnimationHighlightDecrypted()
  fun toggleFingerprintAvailability()
  fun toggleEnableDecryptedContent(value: Boolean)

  fun onDismissChildSlot()
  fun refreshSettingsState()

  /**
   * Sealed and Parcelable so the active slot config can be saved and rebuilt with the same
   * FeedbackType.
   */
  sealed class SlotConfig: Parcelable {
    @Parcelize
    data class Feedback(val type: FeedbackType): SlotConfig()
  }

  sealed interface SlotChild {
    data class Feedback(val component: FeedbackComponent): SlotChild
  }

  companion object {
    /**
     * Fixed preview instance: the state shows a loading screen with empty account texts, a single
     * account and fingerprint supported, and every action returns without effect.
     */
    val empty: SettingsComponent = object : SettingsComponent {

      override val state = MutableStateFlow(
        SettingsScreenState(
          isSingleAccount = true,
          activeAccount = "",
          activeAccountRequisites = "",
          activeUser = "",
          isLoading = true,
          isErrorVisible = false,
          isFingerprintCheckActive = false,
          isFingerprintCheckSupported = true,
          isDecryptedContentsEnabled = true,
          highlightDecryptedSwitch = true
        )
      )

      // This is a getter rather than a stored value, so error() throws IllegalStateException only
      // when the slot is read, not when the stub is created.
      override val childSlot: Value<ChildSlot<SlotConfig, SlotChild>>
        get() = error("Use only for Compose Previews")

      override fun changeOrganization() {
        //No Operations
      }

      override fun endAnimationHighlightDecrypted() {
        //No Operations
      }

      override fun logout() {
        //No Operations
      }

      override fun navigateCabinet() {
        //No Operations
      }

      override fun navigateChat() {
        //No Operations
      }

      override fun navigateNotification() {
        //No Operations
      }

      override fun navigatePinChange() {
        //No Operations
      }

      override fun navigatePolicy() {
        //No Operations
      }

      override fun navigateRate() {
        //No Operations
      }

      override fun navigateWriteFeedback() {
        //No Operations
      }

      override fun onDismissChildSlot() {
        //No Operations
      }

      override fun refreshSettingsState() {
        //No Operations
      }

      override fun toggleEnableDecryptedContent(value: Boolean) {
        //No Operations
      }

      override fun toggleFingerprintAvailability() {
        //No Operations
      }
    }
  }

}
