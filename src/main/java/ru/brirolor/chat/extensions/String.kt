package ru.brirolor.chat.extensions

/** The file name's extension without the dot ("pdf" for "a.pdf"); empty when there is none. */
fun String.getFileExtension(): String = substringAfterLast('/').substringAfterLast('.', "")
