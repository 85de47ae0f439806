package ru.brirolor.pinlock.repository

import ru.brirolor.pinlock.PinStorage
import ru.brirolor.secure.SecureStorage

class PinRepository(val storage: PinStorage, val secureStorage: SecureStorage) {
    /**
     * Starts at zero and is held only in memory; nothing here persists it.
     */
    var pinLastOnline: Long = 0L
}
