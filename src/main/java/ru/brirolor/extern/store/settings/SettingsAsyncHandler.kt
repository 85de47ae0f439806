/*
 * Adds no members and only names a settings-specific CoroutineAsyncHandler type.
 */
package ru.brirolor.extern.store.settings

import ru.brirolor.extern.common.shared.store.CoroutineAsyncHandler

interface SettingsAsyncHandler : CoroutineAsyncHandler
