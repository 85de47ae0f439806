package ru.brirolor.chat.interactor

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import java.util.Date
import ru.brirolor.chat.ChatContextProvider
import ru.brirolor.chat.entity.ChatMessage
import ru.brirolor.chat.entity.ChatStarted
import ru.brirolor.chat.entity.ChatTechnicianConnection
import ru.brirolor.chat.network.model.ApiChatEvent
import ru.brirolor.chat.network.model.ApiChatEventType
import ru.brirolor.chat.network.model.ApiChatNewMessage
import ru.brirolor.chat.repository.ChatRepository

class ChatInteractor(
  val chatRepository: ChatRepository,
  val chatDateProvider: ChatDateProvider,
  val chatContextProvider: ChatContextProvider,
) {

  fun appendTechnicianConnectingMessage(message: ChatMessage) {
    // Undelivered messages publish nothing.
    if (message.isDelivered) {
      val chatStorage = chatRepository.chatStorage
      // No technician has connected yet: publish the "connecting" state
      if (chatStorage.lastConnectedTechnician == null) {
        chatRepository.technicianConnectionSubject.onNext(ChatTechnicianConnection("", false, true))
      }
    }
  }

  /**
   * concatMapSingle fetches closed issues one at a time and keeps their order. The result is the
   * started messages followed by each closed issue's history, and one failed fetch fails the whole
   * result. With no closed issues it is just started.messages.
   */
  fun appendChatHistoryMessages(started: ChatStarted): Flowable<List<ChatMessage>> =
    Observable.fromIterable(started.closedIssues)
      .concatMapSingle(chatRepository::getMessages)
      .toList()
      .map { started.messages + it.flatten() }
      .toFlowable()

  fun appendChatUndeliveredMessages(messages: List<ChatMessage>): Flowable<List<ChatMessage>> {
    val userId = chatRepository.getUserId()
    val chatStorage = chatRepository.chatStorage
    // Undelivered file messages are cleared before the undelivered messages are read
    val clearFilesMessages = chatStorage.chatDatabase.getMessages()
      .clearUndeliveredFilesMessages(userId)
      .subscribeOnIo()
    // Because of delaySubscription, this read starts only after the clearing completes, and a
    // clearing error ends the stream without reading. Messages from the database come before the
    // given ones.
    return chatStorage.chatDatabase.getMessages().getUndeliveredMessages(userId)
      .subscribeOn(Schedulers.io())
      .map { it + messages }
      .delaySubscription(clearFilesMessages)
      .toFlowable()
  }
}

private class SendMessageAction(
  private val interactor: ChatInteractor,
  private val messageId: String,
  private val messageText: String,
) : Action {

  override fun run() {
    interactor.chatRepository.chatApi.send(
      ApiChatEvent(ApiChatEventType.SendMessage, ApiChatNewMessage(messageText, messageId))
    )
  }
}

private class SendRepliedMessageAction(
  private val interactor: ChatInteractor,
  private val messageId: String,
  private val messageText: String,
  private val replyMessageId: String,
) : Action {

  override fun run() {
    interactor.chatRepository.sendRepliedMessage(
      messageId,
      messageText,
      replyMessageId
    )
  }
}

private class SendFileMessage(
  private val interactor: ChatInteractor,
  private val messageId: String,
) : (Throwable) -> CompletableSource {

  /**
   * The file is pushed first, and the original error is re-emitted only after that push completes,
   * so callers still see the failure. If the push itself fails, its error replaces e.
   */
  override fun invoke(e: Throwable): CompletableSource {
    return interactor.chatRepository.chatStorage.PushFile(messageId)
      .subscribeOnIo()
      .andThen(Completable.error(e))
  }
}

private object EditedMessageDate : (ChatMessage) -> Date {

  override fun invoke(message: ChatMessage): Date = message.date
}

private class SendEditedMessage(
  private val interactor: ChatInteractor,
  private val userId: String,
  private val issueId: String,
  private val messageId: String,
  private val editedMessageId: String,
  private val messageText: String,
) : (Date) -> CompletableSource {

  override fun invoke(date: Date): CompletableSource {
    val repository = interactor.chatRepository

    // Only a successful result reaches messageSubject. The value is then dropped, and callers get
    // only completion or error.
    return repository.chatStorage.PushEdited(
      userId,
      issueId,
      messageId,
      editedMessageId,
      date,
      messageText
    )
      .doOnSuccess(repository.messageSubject::onNext)
      .toCompletable()
      .subscribeOnIo()
  }
}

private class SendEditedMessageAction(
  private val interactor: ChatInteractor,
  private val messageId: String,
  private val messageText: String,
  private val editedMessageId: String,
) : Action {

  override fun run() {
    interactor.chatRepository.sendEditedMessage(
      messageId,
      messageText,
      editedMessageId,
    )
  }
}
