/*
 * Holds an account id and a flag enabling decrypted contents.
 */
package ru.brirolor.extern.common.shared.entity

data class Options(
    val accountId: String,
    val enableDecryptedContents: Boolean
)
