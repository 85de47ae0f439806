/*
 * Turns the user's chat actions into RxJava chains that work on the IO scheduler. Sends, replies,
 * edits and file messages are first written to chat storage and pushed to the repository's message
 * subject, and only then sent to the server. The small classes at the end hold the ids and text
 * that each step needs, and they reach back through the interactor's public chatRepository. The
 * history and undelivered methods build the message lists for display by joining stored messages
 * with the ones passed in.
 */
package ru.brirolor.chat.interactor

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import android.net.Uri
import java.util.UUID
import ru.brirolor.chat.ChatMissingIssueException
import ru.brirolor.chat.entity.ChatMessageFileMime
import ru.brirolor.chat.extensions.subscribeOnIo
import ru.brirolor.chat.network.model.ApiChatInit
import java.util.Date
import ru.brirolor.chat.ChatContextProvider
import ru.brirolor.chat.entity.ChatMessage
import ru.brirolor.chat.entity.ChatStarted
import ru.brirolor.chat.entity.ChatTechnicianConnection
import ru.brirolor.chat.network.model.ApiChatEvent
import ru.brirolor.chat.network.model.ApiChatEventType
import ru.brirolor.chat.network.model.ApiChatNewMessage
import ru.brirolor.chat.repository.ChatRepository

/**
 * chatRepository stays public because the helper classes below reach storage, the socket and the
 * subjects through it.
 */
class ChatInteractor(
  val chatRepository: ChatRepository,
  val chatDateProvider: ChatDateProvider,
  val chatContextProvider: ChatContextProvider,
) {

  /** Opens the chat on the socket: the session and the client's topic, platform and parameters. */
  fun initChat() {
    // A non-null additional-parameters map is copied into a LinkedHashMap, which keeps its entry
    // order; a null map is sent as null.
    chatRepository.chatApi.send(
      ApiChatEvent(
        ApiChatEventType.Init,
        ApiChatInit.Default(
          chatContextProvider.getSessionDetails().sessionId,
          chatContextProvider.getPlatform(),
          chatContextProvider.getTopic(),
          chatContextProvider.getAdditionalParameters()?.let(::LinkedHashMap)
        )
      )
    )
  }

  /** The message is stored and shown as undelivered first, then sent. */
  fun sendMessage(text: String): Completable {
    // The same generated id goes to local storage and to the socket event.
    val messageId = UUID.randomUUID().toString()
    // andThen subscribes the send only after storing completes, so a storage failure means nothing
    // is sent and the message is never shown.
    return chatRepository.chatStorage
      .storeNewMessage(chatRepository.getUserId(), chatRepository.issueId, messageId, text)
      .doOnSuccess(chatRepository.messageSubject::onNext)
      .ignoreElement()
      .andThen(Completable.fromAction(SendMessageAction(this, messageId, text)))
      .subscribeOnIo()
  }

  /** The edit keeps the edited message's date; it travels under a new id. */
  fun editMessage(editedMessageId: String, text: String): Completable {
    // This fresh id names the edit itself, while editedMessageId points at the original message,
    // whose date is read first and reused for the stored edit.
    val messageId = UUID.randomUUID().toString()
    return chatRepository.getMessage(editedMessageId)
      .map(EditedMessageDate)
      .flatMapCompletable(
        SendEditedMessage(this, chatRepository.getUserId(), chatRepository.issueId, messageId, editedMessageId, text)
      )
      .andThen(Completable.fromAction(SendEditedMessageAction(this, messageId, text, editedMessageId)))
      .subscribeOnIo()
  }

  /**
   * Works like sendMessage, but the stored record and the sent event also carry replyMessageId.
   */
  fun replyMessage(replyMessageId: String, text: String): Completable {
    val messageId = UUID.randomUUID().toString()
    return chatRepository.chatStorage
      .storeReplyMessage(chatRepository.getUserId(), chatRepository.issueId, messageId, text, replyMessageId)
      .doOnSuccess(chatRepository.messageSubject::onNext)
      .ignoreElement()
      .andThen(Completable.fromAction(SendRepliedMessageAction(this, messageId, text, replyMessageId)))
      .subscribeOnIo()
  }

  /**
   * Files go into the open issue only. The file is copied and shown first; a failed upload
   * removes the message again.
   */
  fun sendFileMessage(path: Uri, name: String, mime: ChatMessageFileMime): Completable {
    val issueId = chatRepository.issueId
    // With an empty issue id the chain fails at once, before anything is stored or uploaded.
    if (issueId.isEmpty()) return Completable.error(ChatMissingIssueException())
    val messageId = UUID.randomUUID().toString()
    return chatRepository.chatStorage
      .storeFileMessage(chatRepository.getUserId(), issueId, messageId, name, path, mime)
      .doOnSuccess(chatRepository.messageSubject::onNext)
      .flatMapCompletable { chatRepository.sendFileMessage(issueId, messageId, path, name, mime) }
      .onErrorResumeNext(SendFileMessage(this, messageId))
      .subscribeOnIo()
  }

  fun appendTechnicianConnectingMessage(message: ChatMessage) {
    // Only a delivered message can publish the connecting state.
    if (message.isDelivered) {
      val chatStorage = chatRepository.chatStorage
      // No technician has connected yet: publish the "connecting" state
      if (chatStorage.lastConnectedTechnician == null) {
        chatRepository.technicianConnectionSubject.onNext(ChatTechnicianConnection(false, true, ""))
      }
    }
  }

  /**
   * concatMapSingle loads the closed issues one after another, so the order is kept. For example,
   * messages [a] with closed issues X→[b,c] and Y→[d] give [a,b,c,d]. With no closed issues, only
   * started.messages is returned.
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
    // The undelivered messages come before the ones passed in: undelivered [u1] plus [m1,m2] gives
    // [u1,m1,m2].
    return chatStorage.chatDatabase.getMessages().getUndeliveredMessages(userId)
      .subscribeOn(Schedulers.io())
      .map { it + messages }
      .delaySubscription(clearFilesMessages)
      .toFlowable()
  }
}

/**
 * Runs only after the message has been stored, and sends its text and id as a SendMessage event.
 */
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

/**
 * Deletes the stored file message and then fails again with the original error, so the caller
 * still sees why the upload failed. If the deletion fails, its error is the one reported instead.
 */
private class SendFileMessage(
  private val interactor: ChatInteractor,
  private val messageId: String,
) : (Throwable) -> CompletableSource {

  override fun invoke(e: Throwable): CompletableSource {
    return interactor.chatRepository.chatStorage.deleteMessage(messageId)
      .subscribeOnIo()
      .andThen(Completable.error(e))
  }
}

/**
 * Kept as a singleton because it holds no state; it just reads the original message's date.
 */
private object EditedMessageDate : (ChatMessage) -> Date {

  override fun invoke(message: ChatMessage): Date = message.date
}

/**
 * Stores the edit under the new id with the original date, and emits the stored message to the
 * subject so the UI updates. toCompletable then drops the stored value.
 */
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

    return repository.chatStorage.storeEditMessage(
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

/**
 * Runs after the edit is stored and leaves the actual sending to the repository.
 */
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
