package ru.brirolor.updater

/**
 * @property recommendedVersion версия, для которой рекомендуется обновить приложение
 * @property supportedVersion минимальная версия, для которой требуется обновление приложения
 */
internal data class UpdateRemoteConfig(val recommendedVersion: Long, val supportedVersion: Long)
