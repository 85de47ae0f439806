/*
 * Message carrying its text resource and a duration, Default unless given.
 */
package ru.brirolor.messenger

class SnackbarMessage(val resource: MessageResource, val duration: MessageDuration = MessageDuration.Default) : IMessage
