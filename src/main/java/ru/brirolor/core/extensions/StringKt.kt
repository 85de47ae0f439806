@file:JvmName("StringKt")

package ru.brirolor.core.extensions

// Сжимает подряд идущие пробельные символы в один и отбрасывает их в начале и в конце строки
fun String.normalize(): String {
    val builder = StringBuilder()
    var previous: Char? = null
    for (c in this) {
        // A whitespace character is kept only after a non-whitespace one, and each kept character
        // is appended one step late. So trailing whitespace is dropped, and a collapsed run keeps
        // its first character, so a tab stays a tab. Example: "  a  b " gives "a b".
        if (!c.isWhitespace() || previous != null && !previous.isWhitespace()) {
            previous?.let { builder.append(it) }
            previous = c
        }
    }
    if (previous != null && !previous.isWhitespace()) {
        builder.append(previous)
    }
    return builder.toString()
}
