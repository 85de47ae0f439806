/*
 * Runs the select-all-users query once and turns each row into a ChatUser, for the Single built in
 * ChatUserDao_Impl.getUsers. It reads the DAO's database and the pooled statement given at
 * construction. The statement is returned to Room's pool in finalize, so it stays held until this
 * object is garbage collected.
 */
package ru.brirolor.chat.repository.access;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import ru.brirolor.chat.entity.ChatUser;

public final class GetUsersCallable implements Callable {
    public final ChatUserDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public GetUsersCallable(final ChatUserDao_Impl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() throws Exception {
        final Cursor query = DBUtil.query(this.dao.__db, this.statement, false);
        try {
            // If the result lacks either column, the lookup throws IllegalArgumentException, and
            // the exception propagates out of call.
            final int idColumn = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int nameColumn = CursorUtil.getColumnIndexOrThrow(query, "name");
            // The list is sized to the row count so adding rows never regrows it; an empty table
            // yields an empty list, not null.
            final ArrayList<ChatUser> users = new ArrayList<ChatUser>(query.getCount());
            while (query.moveToNext()) {
                // Each column is checked for NULL first, so a NULL cell becomes a Java null in the
                // ChatUser.
                final boolean idIsNull = query.isNull(idColumn);
                String name = null;
                String id;
                if (idIsNull) {
                    id = null;
                } else {
                    id = query.getString(idColumn);
                }
                if (!query.isNull(nameColumn)) {
                    name = query.getString(nameColumn);
                }
                users.add(new ChatUser(id, name));
            }
            return users;
        }
        finally {
            // The cursor is closed in finally, so it is released even when a column lookup or row
            // read throws.
            query.close();
        }
    }

    @Override
    public void finalize() {
        this.statement.release();
    }
}
