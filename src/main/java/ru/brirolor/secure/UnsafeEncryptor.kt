/*
 * Pass-through encryptor: both methods return the given array itself, ignoring the key.
 */
package ru.brirolor.secure

object UnsafeEncryptor: SecureEncryptor {
    override fun decrypt(data: ByteArray, key: ByteArray): ByteArray = data
    override fun encrypt(data: ByteArray, key: ByteArray): ByteArray = data
}
