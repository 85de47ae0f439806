/*
 * Four document states: decrypted, decryptable, processing or still encrypted.
 */
package ru.brirolor.extern.presentation.documentflow

enum class DocumentDecryptedState {
    Decrypted, Decryptable, Processing, Encrypted
}
