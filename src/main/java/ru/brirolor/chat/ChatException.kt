/*
 * Abstract base for chat errors; message and cause default to null.
 */
package ru.brirolor.chat

public abstract class ChatException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
