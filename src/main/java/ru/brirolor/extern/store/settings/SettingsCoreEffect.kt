/*
 * Lists three payload-free side-effect requests for the settings store, each a singleton object.
 */
package ru.brirolor.extern.store.settings

import ru.brirolor.extern.common.shared.store.CoreEffect

sealed class SettingsCoreEffect : CoreEffect {

    object GetUserInfo : SettingsCoreEffect()

    object ToggleFingerprintAvailability : SettingsCoreEffect()

    object InitSettingsState : SettingsCoreEffect()
}
