package ru.brirolor.extern.presentation.settings.notificationSettings.builder

/**
 * Declares no members or constructor parameters; only the type name is provided.
 */
internal class NotificationSettingsUiBuilder
