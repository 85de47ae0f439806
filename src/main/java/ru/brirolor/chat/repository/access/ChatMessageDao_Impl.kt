/*
 * Stores chat messages in a Room database and reads them back, as the implementation of
 * ChatMessageDao. The write and delete methods run at once on the caller's thread, each inside a
 * transaction. The read and clear methods only bind their SQL and return an Rx type, which runs
 * one of the package's Callable classes when subscribed. Those callables use the public fields
 * here to reach the same database and the shared prepared statements. The fields are set once in
 * init and never replaced.
 */
package ru.brirolor.chat.repository.access

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.sqlite.db.SupportSQLiteStatement
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import ru.brirolor.chat.entity.ChatMessage

class ChatMessageDao_Impl(
  db: RoomDatabase
) : ChatMessageDao {
  /**
   * The callables in this package read this field directly to run queries and transactions, so it
   * must stay visible to them.
   */
  val __db: RoomDatabase

  /**
   * Turns each ChatMessage into an INSERT OR REPLACE; both write methods share it.
   */
  val __insertionAdapterOfChatMessage: ChatMessageInsertionAdapter

  val __preparedStmtOfDeleteMessage: DeleteMessageStatement

  /**
   * The delete is acquired, bound and released by ClearUndeliveredFilesMessagesCallable, not by a
   * method of this class.
   */
  val __preparedStmtOfClearUndeliveredFilesMessages: ClearUndeliveredFilesMessagesStatement
  /**
   * Every helper is built on the same database, so each acquire and release pair on a shared
   * statement works against the database that this DAO writes through.
   */
  init {
    this.__db = db
    __insertionAdapterOfChatMessage = ChatMessageInsertionAdapter(db)
    this.__preparedStmtOfDeleteMessage = DeleteMessageStatement(db)
    this.__preparedStmtOfClearUndeliveredFilesMessages = ClearUndeliveredFilesMessagesStatement(db)
  }

  /**
   * If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the row back
   * and the exception reaches the caller.
   */
  public override fun writeMessage(message: ChatMessage): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfChatMessage.insert(message)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * The whole list shares one transaction, so a failure on the third row also undoes the first
   * two; an empty list commits a transaction that changes nothing.
   */
  public override fun writeMessages(messages: List<ChatMessage>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfChatMessage.insert(messages)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * The argument is bound before the transaction opens. The statement is released in finally,
   * after endTransaction, so it goes back for reuse even when the delete throws. An id that
   * matches no row deletes nothing and raises no error.
   */
  override fun deleteMessage(messageId: String) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteMessage.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, messageId)
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteMessage.release(_stmt)
    }
  }

  /**
   * Nothing touches the database until the Completable is subscribed, and every subscription runs
   * the delete again.
   */
  override fun clearUndeliveredFilesMessages(userId: String?): Completable {
    return Completable.fromCallable(ClearUndeliveredFilesMessagesCallable(this, userId))
  }

  /**
   * RxRoom.createSingle runs the callable on each subscription; the query object is released only
   * in the callable's finalize.
   */
  override fun getMessages(): Single<List<ChatMessage>> {
    val _sql: String = "SELECT * FROM ChatMessage"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return RxRoom.createSingle(GetMessagesCallable(this, _statement))
  }

  override fun getMessagesWithFiles(): Single<List<ChatMessage>> {
    // length() of NULL is NULL and length('') is 0, so rows with a NULL file path and rows with an
    // empty one are both left out.
    val _sql: String = "SELECT * FROM ChatMessage WHERE length(file_path) > 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return RxRoom.createSingle(GetMessagesWithFilesCallable(this, _statement))
  }

  override fun getUndeliveredMessages(userId: String?): Single<List<ChatMessage>> {
    val _sql: String = "SELECT * FROM ChatMessage WHERE user_id = ? AND NOT is_delivered"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // Under SQL rules NULL equals nothing, so a null userId matches no row and the Single emits an
    // empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, userId)
    }
    return RxRoom.createSingle(GetUndeliveredMessagesCallable(this, _statement))
  }

  override fun getDeliveredMessages(issueId: String?): Single<List<ChatMessage>> {
    val _sql: String = "SELECT * FROM ChatMessage WHERE issue_id = ? AND is_delivered ORDER BY creation_time"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (issueId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, issueId)
    }
    return RxRoom.createSingle(GetDeliveredMessagesCallable(this, _statement))
  }

  override fun getMessage(id: String?): Maybe<ChatMessage> {
    // The same id goes into both placeholders, so a message is found either by its own id or as
    // the new message of an edit. With no ORDER BY, SQLite decides which of several matches comes
    // first.
    val _sql: String = "SELECT * FROM ChatMessage WHERE id = ? OR edit_new_message_id = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    if (id == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, id)
    }
    _argIndex = 2
    if (id == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, id)
    }
    // Maybe.fromCallable completes empty when the callable returns null, so a missing message is
    // reported without an error.
    return Maybe.fromCallable(GetMessageCallable(this, _statement))
  }

  companion object {
    @JvmStatic
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
