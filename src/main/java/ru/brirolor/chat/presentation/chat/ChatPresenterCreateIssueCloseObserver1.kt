package ru.brirolor.chat.presentation.chat

import ru.brirolor.chat.entity.ChatIssueClose

/**
 * One stateless instance serves every subscriber, since nothing is kept.
 */
object ChatPresenterCreateIssueCloseObserver1 : Function1<ChatIssueClose, Unit> {
    // Issue close events are ignored
    override fun invoke(issueClose: ChatIssueClose) {
    }
}
