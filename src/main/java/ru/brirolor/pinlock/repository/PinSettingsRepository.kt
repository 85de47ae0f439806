package ru.brirolor.pinlock.repository

import ru.brirolor.pinlock.PinStorage
import ru.brirolor.secure.SecureStorage

/**
 * Exposes both stores as public properties and adds no behaviour of its own.
 */
class PinSettingsRepository(val storage: PinStorage, val secureStorage: SecureStorage)
