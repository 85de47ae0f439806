/*
 * Room implementation of ChatDatabase with two tables, ChatMessage and ChatUser. createOpenHelper
 * hands RoomOpenHelper a delegate that creates, drops, validates and opens the schema at version
 * 2, then builds the SQLite helper from the given configuration. DAO objects are built lazily on
 * first getUsers or getMessages call and reused after that. onOpen stores the database and starts
 * invalidation tracking, and clearAllTables empties both tables in one transaction before
 * compacting the file.
 */
package ru.brirolor.chat.repository

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import java.util.HashMap
import java.util.HashSet

import ru.brirolor.chat.repository.access.ChatMessageDao
import ru.brirolor.chat.repository.access.ChatMessageDao_Impl
import ru.brirolor.chat.repository.access.ChatUserDao
import ru.brirolor.chat.repository.access.ChatUserDao_Impl

internal class ChatDatabase_Impl : ChatDatabase() {
  /**
   * Kotlin lazy defaults to synchronized mode, so concurrent first callers still share one DAO
   * instance.
   */
  private val _chatMessageDao: Lazy<ChatMessageDao> = lazy {
    ChatMessageDao_Impl(this)
  }

  private val _chatUserDao: Lazy<ChatUserDao> = lazy {
    ChatUserDao_Impl(this)
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The number 2 is the schema version. The first hash passed after the delegate is the same
    // string written into room_master_table, so a stored hash that differs reveals a schema
    // change.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(2) {
      override fun createAllTables(_db: SupportSQLiteDatabase) {
        // Only the file_, edit_ and reply_ columns are nullable, and id is the primary key. Any
        // change here must be mirrored in onValidateSchema, or opening the database fails
        // validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatMessage` (`id` TEXT NOT NULL, `date` INTEGER NOT NULL, `user` TEXT NOT NULL, `text` TEXT NOT NULL, `user_id` TEXT NOT NULL, `issue_id` TEXT NOT NULL, `is_personal` INTEGER NOT NULL, `is_delivered` INTEGER NOT NULL, `creation_time` INTEGER NOT NULL, `deliver_attempt_time` INTEGER NOT NULL, `file_path` TEXT, `file_name` TEXT, `file_size` INTEGER, `file_mime` TEXT, `edit_new_message_id` TEXT, `edit_edited_message_id` TEXT, `edit_message_text` TEXT, `reply_message_id` TEXT, `reply_message_user` TEXT, `reply_message_text` TEXT, PRIMARY KEY(`id`))")
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatUser` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // This bookkeeping table holds the identity hash, so a later open can compare the schema
        // on disk with the expected one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps exactly one hash row, however often tables are
        // created.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c389109f3ea6cb660f6ce6e02cbafac8')")
      }

      // Used for destructive recreation; registered callbacks hear about it only after both tables
      // are gone.
      override fun dropAllTables(_db: SupportSQLiteDatabase) {
        _db.execSQL("DROP TABLE IF EXISTS `ChatMessage`")
        _db.execSQL("DROP TABLE IF EXISTS `ChatUser`")
        // mCallbacks is null when no callbacks were registered, so each forwarding loop guards
        // against that first.
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onDestructiveMigration(_db)
          }
        }
      }

      // Tables already exist through createAllTables; this only forwards the creation event.
      override fun onCreate(_db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onCreate(_db)
          }
        }
      }

      override fun onOpen(_db: SupportSQLiteDatabase) {
        // The database is stored before tracker setup and the callbacks, so both see the open
        // connection.
        mDatabase = _db
        internalInitInvalidationTracker(_db)
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onOpen(_db)
          }
        }
      }

      // Room's FTS sync triggers are removed before any migration runs. onPostMigrate adds nothing
      // afterwards.
      override fun onPreMigrate(_db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(_db)
      }

      override fun onPostMigrate(_db: SupportSQLiteDatabase) {
      }

      override fun onValidateSchema(_db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The expected schema is built column by column. The boolean is notNull; the number is the
        // primary-key position, where 1 marks id as the only key column and 0 means not part of
        // the key. The capacity of 20 equals the column count.
        val _columnsChatMessage: HashMap<String, TableInfo.Column> = HashMap(20)
        _columnsChatMessage.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessage.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessage.put("user", TableInfo.Column("user", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessage.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessage.put("user_id", TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessage.put("issue_id", TableInfo.Column("issue_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessage.put("is_personal", TableInfo.Column("is_personal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessage.put("is_delivered", TableInfo.Column("is_delivered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessage.put("creation_time", TableInfo.Column("creation_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessage.put("deliver_attempt_time", TableInfo.Column("deliver_attempt_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessage.put("file_path", TableInfo.Column("file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessage.put("file_name", TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessage.put("file_size", TableInfo.Column("file_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessage.put("file_mime", TableInfo.Column("file_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessage.put("edit_new_message_id", TableInfo.Column("edit_new_message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessage.put("edit_edited_message_id", TableInfo.Column("edit_edited_message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessage.put("edit_message_text", TableInfo.Column("edit_message_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessage.put("reply_message_id", TableInfo.Column("reply_message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessage.put("reply_message_user", TableInfo.Column("reply_message_user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessage.put("reply_message_text", TableInfo.Column("reply_message_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys or indices are expected, so an index on the on-disk table would make the
        // comparison fail.
        val _foreignKeysChatMessage: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesChatMessage: HashSet<TableInfo.Index> = HashSet(0)
        val _infoChatMessage: TableInfo = TableInfo("ChatMessage", _columnsChatMessage, _foreignKeysChatMessage, _indicesChatMessage)
        // TableInfo.read describes the real table. equals then compares its columns, foreign keys
        // and indices with the expected ones.
        val _existingChatMessage: TableInfo = TableInfo.read(_db, "ChatMessage")
        if (!_infoChatMessage.equals(_existingChatMessage)) {
          // Validation stops at the first table that differs and reports both descriptions side by
          // side for diagnosis.
          return RoomOpenHelper.ValidationResult(false, "ChatMessage(ru.brirolor.chat.entity.ChatMessage).\n Expected:\n" +
              _infoChatMessage + "\n Found:\n" + _existingChatMessage)
        }
        // ChatUser is checked only once ChatMessage has matched, with the same notNull and
        // key-position rules.
        val _columnsChatUser: HashMap<String, TableInfo.Column> = HashMap(2)
        _columnsChatUser.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatUser.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysChatUser: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesChatUser: HashSet<TableInfo.Index> = HashSet(0)
        val _infoChatUser: TableInfo = TableInfo("ChatUser", _columnsChatUser, _foreignKeysChatUser, _indicesChatUser)
        val _existingChatUser: TableInfo = TableInfo.read(_db, "ChatUser")
        if (!_infoChatUser.equals(_existingChatUser)) {
          return RoomOpenHelper.ValidationResult(false, "ChatUser(ru.brirolor.chat.entity.ChatUser).\n Expected:\n" +
              _infoChatUser + "\n Found:\n" + _existingChatUser)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "c389109f3ea6cb660f6ce6e02cbafac8", "78e4bdcfc3a29e9ee7f91c0c8d5fdb04")
    // The file name comes from config, while config's factory decides which SQLite implementation
    // backs the helper.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    // There are no FTS shadow tables or views, so both maps stay empty and only the two real
    // tables are observed.
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ChatMessage","ChatUser")
  }

  override fun clearAllTables() {
    // Calls from the main thread are rejected, because the deletes and VACUUM below block on disk
    // I/O.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // Both deletes share one transaction, so either both tables end up empty or neither does.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `ChatMessage`")
      _db.execSQL("DELETE FROM `ChatUser`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // This runs in finally even if a delete threw. The checkpoint flushes the write-ahead log
      // into the main file, and VACUUM runs only when no outer transaction is open, since SQLite
      // forbids VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    // Each DAO interface is mapped to the converter classes its implementation declares, letting
    // Room check that they are supplied.
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(ChatUserDao::class.java, ChatUserDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ChatMessageDao::class.java, ChatMessageDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // No auto-migrations are defined, so both this set and the list below are empty.
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Both accessors return the lazily built DAO, so repeated calls get the same object.
   */
  override fun getUsers(): ChatUserDao = _chatUserDao.value

  override fun getMessages(): ChatMessageDao = _chatMessageDao.value
}
