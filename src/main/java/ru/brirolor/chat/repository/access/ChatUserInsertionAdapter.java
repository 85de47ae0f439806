/*
 * Gives Room's insertion adapter the SQL for writing one ChatUser and binds the user's id and name
 * into its two placeholders.
 */
package ru.brirolor.chat.repository.access;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.brirolor.chat.entity.ChatUser;

public final class ChatUserInsertionAdapter extends EntityInsertionAdapter {
  public ChatUserInsertionAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // With OR REPLACE, a row that conflicts on a unique key is overwritten instead of the insert
    // failing.
    return "INSERT OR REPLACE INTO `ChatUser` (`id`,`name`) VALUES (?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Object value) {
    ChatUser user = (ChatUser) value;
    // Placeholders are 1-based: 1 is id and 2 is name. A null field is bound with bindNull and
    // never passed to bindString.
    if (user.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, user.getId());
    }
    if (user.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, user.getName());
    }
  }
}
