/*
 * Message kinds and their wire names, each tied to a group: Message, TechnicianConnection,
 * IssueClose or Other. getGroupTypes scans every constant and keeps those of one group in
 * declaration order.
 */
package ru.brirolor.chat.network.model

import com.google.gson.annotations.SerializedName

/**
 * group is a JvmField, so Java code reads it as a plain field instead of through a getter.
 */
enum class ApiChatMessageType(@JvmField val group: ApiChatMessageTypeGroup) {
    /**
     * Gson gives null, not Unknown, for a name that is not listed here; Unknown comes only from
     * the literal unknownMessageType.
     */
    @SerializedName("unknownMessageType")
    Unknown(group = ApiChatMessageTypeGroup.Other),
    /**
     * The Message group has eight constants: plain, file, edited and replied messages from both
     * user and technician.
     */
    @SerializedName("userMessage")
    UserMessage(group =  ApiChatMessageTypeGroup.Message),
    @SerializedName("technicianMessage")
    TechnicianMessage(group = ApiChatMessageTypeGroup.Message),
    /**
     * TechnicianConnection holds exactly these two constants, connected and disconnected.
     */
    @SerializedName("technicianConnected")
    TechnicianConnected(group =  ApiChatMessageTypeGroup.TechnicianConnection),
    @SerializedName("technicianDisconnected")
    TechnicianDisconnected(group =  ApiChatMessageTypeGroup.TechnicianConnection),
    @SerializedName("userConnected")
    UserConnected(group = ApiChatMessageTypeGroup.Other),
    @SerializedName("userDisconnected")
    UserDisconnected(group = ApiChatMessageTypeGroup.Other),
    /**
     * IssueClosed is the only constant in the IssueClose group.
     */
    @SerializedName("issueClosed")
    IssueClosed(group = ApiChatMessageTypeGroup.IssueClose),
    @SerializedName("systemMessage")
    SystemMessage(group = ApiChatMessageTypeGroup.Other),
    @SerializedName("forwardedToTopic")
    ForwardedToTopic(group = ApiChatMessageTypeGroup.Other),
    @SerializedName("forwardedToTechnician")
    ForwardedToTechnician(group = ApiChatMessageTypeGroup.Other),
    @SerializedName("userFile")
    UserFile(group = ApiChatMessageTypeGroup.Message),
    @SerializedName("technicianFile")
    TechnicianFile(group = ApiChatMessageTypeGroup.Message),
    @SerializedName("userSetName")
    UserSetName(group = ApiChatMessageTypeGroup.Other),
    @SerializedName("userEditedMessage")
    UserEditedMessage(group = ApiChatMessageTypeGroup.Message),
    @SerializedName("technicianEditedMessage")
    TechnicianEditedMessage(group = ApiChatMessageTypeGroup.Message),
    @SerializedName("userReadAllMessages")
    UserReadAllMessages(group = ApiChatMessageTypeGroup.Other),
    @SerializedName("technicianRepliedMessage")
    TechnicianRepliedMessage(group = ApiChatMessageTypeGroup.Message),
    @SerializedName("userRepliedMessage")
    UserRepliedMessage(group = ApiChatMessageTypeGroup.Message);

    /**
     * Each call builds a new list by filtering values(); for example,
     * getGroupTypes(TechnicianConnection) returns [TechnicianConnected, TechnicianDisconnected],
     * and a group with no constants gives an empty list.
     */
    companion object {
        // All message types that belong to the given group
        fun getGroupTypes(group: ApiChatMessageTypeGroup): List<ApiChatMessageType> =
            values().asSequence().filter { it.group == group }.toList()
    }
}
