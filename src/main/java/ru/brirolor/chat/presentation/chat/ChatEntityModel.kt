/*
 * A sealed set of chat list items: day separators, connection status and messages. Text and File
 * share id, date and the delivered flag through Message, so callers can treat both kinds of
 * message the same way.
 */
package ru.brirolor.chat.presentation.chat

import java.net.URI
import java.util.Date

sealed class ChatEntityModel {

    data class Day(val text: String) : ChatEntityModel()

    data class Connection(
        val technicianName: String,
        val isConnected: Boolean,
        val isConnecting: Boolean
    ) : ChatEntityModel() {

        // hash and string use the order isConnected, isConnecting, technicianName
        override fun hashCode(): Int {
            // With isConnected true and isConnecting false this gives (1*31+0)*31 = 961 plus the
            // name hash; equals is still the generated one over all three fields.
            var result = if (isConnected) 1 else 0
            result = (result * 31) + (if (isConnecting) 1 else 0)
            return (result * 31) + technicianName.hashCode()
        }

        override fun toString(): String {
            return "Connection(isConnected=$isConnected, isConnecting=$isConnecting, technicianName=$technicianName)"
        }
    }

    /**
     * Message is itself sealed, so a when over ChatEntityModel can branch on Message and then on
     * Text or File.
     */
    sealed class Message : ChatEntityModel() {
        abstract val id: String
        abstract val date: Date
        abstract val isDelivered: Boolean
    }

    data class Text(
        override val id: String,
        override val date: Date,
        val text: String,
        val user: String,
        val repliedUser: String,
        val repliedText: String,
        val isError: Boolean,
        val isEdited: Boolean,
        val isPersonal: Boolean,
        override val isDelivered: Boolean
    ) : Message()

    data class File(
        override val id: String,
        override val date: Date,
        val user: String,
        val filePath: URI?,
        val fileName: String,
        val fileSize: String,
        val fileType: ChatFileType,
        val isPersonal: Boolean,
        val isLoading: Boolean,
        override val isDelivered: Boolean
    ) : Message()
}
