package ru.brirolor.chat.network.model

import com.google.gson.annotations.SerializedName

/**
 * Type of a websocket event; the event's data depends on it.
 */
enum class ApiChatEventType {
    // client to server: ApiChatInit, ApiChatNewMessage, ApiChatEditMessage, ApiChatReplyMessage
    @SerializedName("init")
    Init,
    @SerializedName("sendMessage")
    SendMessage,
    @SerializedName("editMessage")
    EditMessage,
    @SerializedName("replyToMessage")
    ReplyToMessage,
    // server to client: ApiChatStarted, ApiChatMessageObject, ApiChatTechnicianTyping, ApiChatError
    @SerializedName("chatStarted")
    ChatStarted,
    @SerializedName("newMessage")
    NewMessage,
    @SerializedName("technicianTyping")
    TechnicianTyping,
    @SerializedName("error")
    Error
}
