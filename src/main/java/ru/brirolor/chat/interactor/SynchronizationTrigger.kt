/*
 * On each tick, loads the current user's undelivered messages and handles them one at a time. Only
 * messages with no file, belonging to the current issue or to none, that are at least the minimum
 * sync age are acted on. Those whose last attempt is beyond the maximum threshold go to
 * receiveMessage, and the rest are resent as an edit, a reply or plain text. The returned
 * Completable emits no messages and finishes once the stream ends.
 */
package ru.brirolor.chat.interactor

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class SynchronizationTrigger(private val interactor: ChatSyncInteractor) : (Long) -> Completable {
    /**
     * The tick value is not used, so every tick does the same work.
     */
    override fun invoke(tick: Long): Completable {
        // The user and issue ids are read when invoke runs, not when the returned Completable is
        // subscribed.
        val userId = interactor.chatRepository.getUserId()
        val syncEntityId = interactor.chatRepository.issueId
        return interactor.chatRepository
            .getUndeliveredMessages(userId)
            .subscribeOn(Schedulers.io())
            .flatMapObservable(MessagesFlattener)
            .doOnNext { message ->
                val messageIssueId = message.issueId
                // An empty issueId counts as matching any current issue, and any message carrying
                // a file is never resent here.
                if ((messageIssueId.isEmpty() || syncEntityId == messageIssueId) && message.messageFile == null
                ) {
                    val now = interactor.chatDateProvider.nowAsNanos
                    // Messages created too recently are skipped on this tick and are checked again
                    // on a later one.
                    if (Math.abs(now - message.creationTime) >= ChatSyncInteractor.MESSAGE_SYNC_THRESHOLD_NANO_MIN) {
                        // Messages whose last delivery attempt is too old are passed back to the repository instead of being resent
                        if (Math.abs(now - message.deliverAttemptTime) >= ChatSyncInteractor.MESSAGE_SYNC_THRESHOLD_NANO_MAX) {
                            interactor.chatRepository.receiveMessage(message)
                        } else {
                            val messageEdit = message.messageEdit
                            // An edit takes precedence over a reply and sends the edit's own
                            // newMessageId instead of message.id.
                            if (messageEdit != null) {
                                interactor.chatRepository.sendEditedMessage(
                                    messageEdit.newMessageId,
                                    messageEdit.messageText,
                                    messageEdit.editedMessageId,
                                )
                            } else {
                                val messageId = message.id
                                val messageReply = message.messageReply
                                // A reply keeps the message's own id and also passes the id of the
                                // message it answers.
                                if (messageReply != null) {
                                    interactor.chatRepository.sendRepliedMessage(
                                        messageId,
                                        messageReply.messageText,
                                        messageReply.messageId,
                                    )
                                } else {
                                    interactor.chatRepository.sendMessage(
                                        messageId,
                                        message.text,
                                    )
                                }
                            }
                        }
                    }
                }
            }
            .ignoreElements()
    }
}
