/*
 * Two constants, Default and EnableDecryptContents, with no fields or behavior of their own.
 */
package ru.brirolor.extern.presentation.settings

enum class SettingsReferer {
    Default,
    EnableDecryptContents
}
