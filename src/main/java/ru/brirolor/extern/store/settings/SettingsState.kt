/*
 * Holds the settings screen model, with ILCE wrappers for the active account, the single-account
 * flag and the user, plus fingerprint and highlight flags and nested notification settings.
 * SavedState is its Parcelable snapshot, with nullable plain values in place of ILCE wrappers.
 */
package ru.brirolor.extern.store.settings

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.brirolor.extern.common.shared.repository.model.Account
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.entity.User
import ru.brirolor.extern.store.settings.notificationSettings.NotificationSettingsState

data class SettingsState(
  val activeAccountState: ILCE<Account>,
  val singleAccountState: ILCE<Boolean>,
  val userNameState: ILCE<User>,
  val isFingerprintCheckSupported: Boolean,
  val isFingerprintCheckActive: Boolean,
  val highlightDecryptedSwitch: Boolean,
  val notificationSettingsState: NotificationSettingsState,
) {

  /**
   * SavedState has no highlightDecryptedSwitch field, so that flag is not part of what this
   * snapshot carries.
   */
  @Parcelize
  data class SavedState(
    val activeAccountState: Account?,
    val singleAccountState: Boolean?,
    val userNameState: User?,
    val isFingerprintCheckSupported: Boolean,
    val isFingerprintCheckActive: Boolean,
    val notificationSettingsState: NotificationSettingsState.SavedState,
  ) : Parcelable

}
