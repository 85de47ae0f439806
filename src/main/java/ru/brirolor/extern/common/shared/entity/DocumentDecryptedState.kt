package ru.brirolor.extern.common.shared.entity

/**
 * Decryption status of a document.
 */
enum class DocumentDecryptedState {
    Decrypted, Decryptable, Processing, Encrypted
}
