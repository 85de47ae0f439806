package ru.brirolor.extern.repository

import ru.brirolor.preferences.RuntimePreferences

/**
 * Only groups the two preference stores. It has no behaviour of its own.
 */
class SyncRepository(
    val cachePreferences: CachePreferences,
    val runtimePreferences: RuntimePreferences
)
