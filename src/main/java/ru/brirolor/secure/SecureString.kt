package ru.brirolor.secure

/**
 * A value read from SecureStorage: Encrypted while the key that opens it is not at hand.
 */
sealed class SecureString(val value: String) {
    class Decrypted(value: String) : SecureString(value)
    class Encrypted(value: String) : SecureString(value)
}
