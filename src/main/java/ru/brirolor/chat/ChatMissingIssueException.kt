package ru.brirolor.chat

/**
 * A file can only be sent into an open issue; thrown when the chat has none yet.
 */
class ChatMissingIssueException : ChatException("Chat issue is not created")
