/*
 * Builds the SQLite open helper for the event database and supplies its Room plumbing.
 * createOpenHelper wraps a RoomOpenHelper delegate whose callbacks create, drop, validate and open
 * the MetrikaStoredEvent table, forwarding each lifecycle step to any registered callbacks. onOpen
 * stores the live database and starts the invalidation tracker, which watches that same table.
 * clearAllTables empties the table inside a transaction, and getEvents returns one lazily built
 * DAO per database instance.
 */
package ru.brirolor.kmetrika.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import ru.brirolor.kmetrika.database.dao.MetrikaEventDao
import ru.brirolor.kmetrika.database.dao.MetrikaEventDao_Impl

public class MetrikaDatabase_Impl : MetrikaDatabase() {
  /**
   * Built on the first getEvents call under a lock, so concurrent callers share one DAO bound to
   * this database.
   */
  private  val _metrikaEventDao: kotlin.Lazy<MetrikaEventDao> = kotlin.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED) {
    MetrikaEventDao_Impl(this)
  }

  override fun createOpenHelper(_config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback = RoomOpenHelper(_config, object : RoomOpenHelper.Delegate(1) {
      override fun createAllTables(_db: SupportSQLiteDatabase) {
        // All six columns are NOT NULL TEXT, and id is the sole primary key. eventTime holds the
        // timestamp as formatted by MetrikaConverter.formatter.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MetrikaStoredEvent` (`id` TEXT NOT NULL, `customSessionId` TEXT NOT NULL, `eventName` TEXT NOT NULL, `eventTime` TEXT NOT NULL, `category` TEXT NOT NULL, `paramsJson` TEXT NOT NULL, PRIMARY KEY(`id`))")
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the schema identity hash in row 42. It equals the first hash passed to
        // RoomOpenHelper below, and Room compares the two on open to detect a schema change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '56591b359e099406daac746056cd6d77')")
      }

      override fun dropAllTables(_db: SupportSQLiteDatabase) {
        _db.execSQL("DROP TABLE IF EXISTS `MetrikaStoredEvent`")
        // Read into a local so the null check holds for the whole loop. When the list is null, no
        // callbacks are notified.
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in 0.._callbacks.size - 1) {
            _callbacks.get(_i).onDestructiveMigration(_db)
          }
        }
      }

      override fun onCreate(_db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in 0.._callbacks.size - 1) {
            _callbacks.get(_i).onCreate(_db)
          }
        }
      }

      override fun onOpen(_db: SupportSQLiteDatabase) {
        mDatabase = _db
        internalInitInvalidationTracker(_db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in 0.._callbacks.size - 1) {
            _callbacks.get(_i).onOpen(_db)
          }
        }
      }

      override fun onPreMigrate(_db: SupportSQLiteDatabase) {
        // Removes full-text-search sync triggers before migrations run; this schema declares no
        // FTS tables.
        dropFtsSyncTriggers(_db)
      }

      override fun onPostMigrate(_db: SupportSQLiteDatabase) {
      }

      // Compares the expected table shape with what TableInfo.read finds on disk. Any difference
      // in columns, types, nullability, primary key position, foreign keys or indices fails
      // validation, and the message carries both descriptions.
      override fun onValidateSchema(_db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsMetrikaStoredEvent : HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        // Primary key position 1 marks id as the key column; the other columns pass 0, meaning
        // they are not part of the key.
        _columnsMetrikaStoredEvent.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMetrikaStoredEvent.put("customSessionId", TableInfo.Column("customSessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMetrikaStoredEvent.put("eventName", TableInfo.Column("eventName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMetrikaStoredEvent.put("eventTime", TableInfo.Column("eventTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMetrikaStoredEvent.put("category", TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMetrikaStoredEvent.put("paramsJson", TableInfo.Column("paramsJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMetrikaStoredEvent : HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMetrikaStoredEvent : HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMetrikaStoredEvent : TableInfo = TableInfo("MetrikaStoredEvent", _columnsMetrikaStoredEvent, _foreignKeysMetrikaStoredEvent, _indicesMetrikaStoredEvent)
        val _existingMetrikaStoredEvent : TableInfo = TableInfo.read(_db, "MetrikaStoredEvent")
        if (! _infoMetrikaStoredEvent.equals(_existingMetrikaStoredEvent)) {
          return RoomOpenHelper.ValidationResult(false, "MetrikaStoredEvent(ru.brirolor.kmetrika.database.entity.MetrikaStoredEvent).\n"
                  + " Expected:\n" + _infoMetrikaStoredEvent + "\n"
                  + " Found:\n" + _existingMetrikaStoredEvent)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "56591b359e099406daac746056cd6d77", "637dac3a599fe0a494848b8e0310585a")
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_config.context).name(_config.name).callback(_openCallback).build()
    val _helper = _config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap = HashMap<String, String>(0)
    val _viewTables = HashMap<String, Set<String>>(0)
    // With no shadow or view tables, only changes to MetrikaStoredEvent are tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "MetrikaStoredEvent")
  }

  override fun clearAllTables() {
    // Getting the writable database opens it first if needed, which can trigger creation,
    // validation and onOpen.
    val _db = openHelper.writableDatabase
    beginTransaction()
    try {
      // Removes the rows but keeps the table and its schema; the transaction makes the delete
      // all-or-nothing.
      _db.execSQL("DELETE FROM `MetrikaStoredEvent`")
      setTransactionSuccessful()
    } finally {
      endTransaction()
    }
  }

  override fun getEvents(): MetrikaEventDao = _metrikaEventDao.value
}
