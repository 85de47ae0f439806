/*
 * Three fixed referer values for settings: Default, EnableDecryptContents, NotificationSettings.
 */
package ru.brirolor.extern.common.shared.presentation.settings

enum class SettingsReferer {

    Default,

    EnableDecryptContents,

    NotificationSettings
}
