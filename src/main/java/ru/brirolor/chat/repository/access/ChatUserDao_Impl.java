/*
 * Implements the ChatUserDao operations on a Room database. Single and bulk user writes each run
 * in their own transaction through a shared insertion adapter. Reading all users returns an RxJava
 * Single: getUsers builds a pooled query and hands it to GetUsersCallable, which runs it when the
 * Single is subscribed and maps the rows to ChatUser objects.
 */
package ru.brirolor.chat.repository.access;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.internal.operators.single.SingleCreate;

import java.util.Collections;
import java.util.List;

import ru.brirolor.chat.entity.ChatUser;
import ru.brirolor.chat.repository.ChatDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatUserDao_Impl implements ChatUserDao {
  public final RoomDatabase __db;

  public final ChatUserInsertionAdapter __insertionAdapterOfChatUser;

  public ChatUserDao_Impl(ChatDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatUser = new ChatUserInsertionAdapter(__db);
  }

  @Override
  public void writeUser(final ChatUser user) {
    // Throws if called while the thread is inside a suspending Room transaction, which this
    // blocking write would not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatUser.insert(user);
      // Success is marked before endTransaction so the insert commits; if insert throws, this line
      // is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void writeUsers(final List<ChatUser> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element leaves none of
      // the list stored.
      __insertionAdapterOfChatUser.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SingleCreate getUsers() {
    final String _sql = "SELECT * FROM ChatUser";
    // The statement takes zero bind arguments. It comes from a pool and is released by
    // GetUsersCallable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return (SingleCreate) RxRoom.createSingle(new GetUsersCallable(this, _statement));
  }

  // Returns an empty list because both columns are bound and read as plain strings, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
