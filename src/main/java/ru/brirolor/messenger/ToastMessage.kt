/*
 * Message type that carries no data of its own.
 */
package ru.brirolor.messenger

class ToastMessage : IMessage
