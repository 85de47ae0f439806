/*
 * Two-way byte transform keyed by a caller-supplied key, implemented here by UnsafeEncryptor.
 */
package ru.brirolor.secure

interface SecureEncryptor {

    fun decrypt(data: ByteArray, key: ByteArray): ByteArray

    fun encrypt(data: ByteArray, key: ByteArray): ByteArray

}
