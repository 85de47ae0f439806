/*
 * Per-account option values: an account id and the decrypted-contents switch.
 */
package ru.brirolor.extern.entity

data class Options(
    val accountId: String,
    val enableDecryptedContents: Boolean,
)
