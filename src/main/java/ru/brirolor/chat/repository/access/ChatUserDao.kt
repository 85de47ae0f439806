/*
 * Room data-access interface for chat users: both inserts replace any row with a conflicting key,
 * and getUsers emits the whole table once as an RxJava Single.
 */
package ru.brirolor.chat.repository.access

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import ru.brirolor.chat.entity.ChatUser

@Dao
interface ChatUserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun writeUser(user: ChatUser)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun writeUsers(users: List<ChatUser>)

    @Query("SELECT * FROM ChatUser")
    fun getUsers(): Single<List<ChatUser>>
}
