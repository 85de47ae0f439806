package ru.brirolor.kmetrika.extensions

import java.security.MessageDigest

/**
 * Простой sha1 хэш строки в шестнадцатеричном виде.
 */
fun String.sha1(): String {
    // Each byte becomes two hex digits, so the 20-byte SHA-1 digest gives 40 characters.
    val bytes = MessageDigest.getInstance("SHA-1").digest(this.toByteArray())
    return bytes.fold("", { str, it -> str + "%02x".format(it) })
}
