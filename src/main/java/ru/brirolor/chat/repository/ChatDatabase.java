package ru.brirolor.chat.repository;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import ru.brirolor.chat.entity.ChatMessage;
import ru.brirolor.chat.entity.ChatUser;
import ru.brirolor.chat.repository.access.ChatMessageDao;
import ru.brirolor.chat.repository.access.ChatUserDao;

/**
 * The chat's Room database; version 2 must match the number given to RoomOpenHelper.Delegate in
 * ChatDatabase_Impl. Kotlin callers read the DAOs as users and messages.
 */
@Database(entities = {ChatMessage.class, ChatUser.class}, version = 2)
public abstract class ChatDatabase extends RoomDatabase {

    public abstract ChatUserDao getUsers();

    public abstract ChatMessageDao getMessages();
}
