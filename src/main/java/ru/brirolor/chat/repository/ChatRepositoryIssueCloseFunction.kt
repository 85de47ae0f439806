/*
 * Casts a message object and returns the issue-close entity that the storage's storeIssueClose
 * gives for it.
 */
package ru.brirolor.chat.repository

import ru.brirolor.chat.entity.ChatIssueClose
import ru.brirolor.chat.network.model.ApiChatMessageObject

class ChatRepositoryIssueCloseFunction(
    private val storage: ChatStorage
): Function1<Any, Any> {

    override fun invoke(closedIssue: Any): ChatIssueClose {
        return storage.storeIssueClose(closedIssue as ApiChatMessageObject)
    }
}
