/*
 * Marker type for anything Messenger sends to an IMessageReceiver.
 */
package ru.brirolor.messenger

interface IMessage
