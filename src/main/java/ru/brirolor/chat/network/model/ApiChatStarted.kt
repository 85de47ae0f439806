/*
 * Chat start data: the issue id, the topic, the message history and the ids of closed issues, all
 * held in mutable fields.
 */
package ru.brirolor.chat.network.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key closedIssue fills the plural closedIssues list.
 */
data class ApiChatStarted(
    @SerializedName("issueId")
    var issueId: String?,
    @SerializedName("topicName")
    private var topicName: String?,
    @SerializedName("messages")
    var messages: List<ApiChatMessage>,
    @SerializedName("closedIssue")
    var closedIssues: List<String>
)
