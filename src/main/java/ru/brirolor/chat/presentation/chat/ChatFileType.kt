/*
 * Two kinds of chat attachment: an image or a document.
 */
package ru.brirolor.chat.presentation.chat

enum class ChatFileType {
    Image,
    Document
}
