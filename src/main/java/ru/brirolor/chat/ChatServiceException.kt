/*
 * Service error with a typed code, a required message and no cause passed.
 */
package ru.brirolor.chat

public class ChatServiceException(
    public val code: ChatServiceExceptionCode,
    message: String,
) : ChatException(message, null)
