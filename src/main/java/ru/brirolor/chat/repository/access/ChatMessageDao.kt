/*
 * Room data-access interface for stored chat messages. It provides inserts that skip conflicting
 * rows, a bulk status change for a sender's unsent file messages, a delete, and several reads.
 * Four of the five reads keep only rows whose newMessageId is null, while getMessage and
 * deleteMessage also match rows through newMessageId. Reads return an RxJava Single or Maybe and
 * the status update returns a Completable, while the inserts and the delete are plain blocking
 * calls.
 */
package ru.brirolor.chat.repository.access

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import ru.brirolor.chat.entity.ChatMessage

@Dao
interface ChatMessageDao {

    /**
     * With IGNORE, a message whose key conflicts with a stored row is dropped, and the stored row
     * stays as it was.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun writeMessage(message: ChatMessage)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun writeMessages(messages: List<ChatMessage>)

    /**
     * Sets to FAILED every IN_PROGRESS message from this sender that has a hint_filesStatus; a
     * null userId matches no row, since == against NULL is never true in SQL.
     */
    @Query("UPDATE ChatMessage SET status = 'FAILED' WHERE status = 'IN_PROGRESS' AND senderId == :userId AND hint_filesStatus IS NOT NULL")
    fun clearUndeliveredFilesMessages(userId: String?): Completable

    /**
     * Deletes the row with this id, plus rows whose newMessageId equals it, but the latter only
     * where mac_newMessageId is truthy in SQLite, that is neither NULL nor zero.
     */
    @Query("DELETE FROM ChatMessage WHERE ((id == :id) OR (id IN (SELECT id FROM ChatMessage WHERE mac_newMessageId AND newMessageId == :id)))")
    fun deleteMessage(id: String)

    @Query("SELECT * FROM ChatMessage WHERE newMessageId IS NULL")
    fun getMessages(): Single<List<ChatMessage>>

    /**
     * LIMIT 1 has no ORDER BY, so if both a row with this id and a row pointing to it through
     * newMessageId exist, which one is emitted is not fixed; the Maybe completes empty when none
     * match.
     */
    @Query("SELECT * FROM ChatMessage WHERE id == :id OR newMessageId == :id LIMIT 1")
    fun getMessage(id: String?): Maybe<ChatMessage>

    @Query("SELECT * FROM ChatMessage WHERE (payload LIKE '%filesInfo%' AND status == 'DELIVERED' AND newMessageId IS NULL)")
    fun getMessagesWithFiles(): Single<List<ChatMessage>>

    /**
     * ORDER BY RANDOM() gives a different order on each call.
     */
    @Query("SELECT * FROM ChatMessage WHERE (chatId = :chatId AND status = 'IN_PROGRESS' AND newMessageId IS NULL) ORDER BY RANDOM()")
    fun getUndeliveredMessages(chatId: String?): Single<List<ChatMessage>>

    /**
     * Emits at most the two most recently delivered messages of the chat, newest first.
     */
    @Query("SELECT * FROM ChatMessage WHERE (chatId = :chatId AND status == 'DELIVERED' AND newMessageId IS NULL) ORDER BY deliveredAt DESC LIMIT 2")
    fun getDeliveredMessages(chatId: String?): Single<List<ChatMessage>>
}
