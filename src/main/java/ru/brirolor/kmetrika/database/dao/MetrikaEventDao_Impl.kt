/*
 * Implements the event DAO on top of the database. Blocking methods run their SQL directly on the
 * caller's thread. Suspend methods hand InsertCallable, QueryCallable or DeleteCallable to
 * CoroutinesRoom, which runs them away from the caller and runs writes in a transaction. The
 * database field and the insertion adapter are shared with those callables, so both paths bind
 * rows and timestamps the same way.
 */
package ru.brirolor.kmetrika.database.dao

import android.database.Cursor

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import ru.brirolor.kmetrika.database.MetrikaConverter
import ru.brirolor.kmetrika.database.MetrikaDatabase
import ru.brirolor.kmetrika.database.entity.MetrikaStoredEvent

public class MetrikaEventDao_Impl(
  __db: MetrikaDatabase
) : MetrikaEventDao {
  /**
   * Not private, so the callables in this package use the same database.
   */
  val __db: RoomDatabase

  /**
   * Holds the INSERT OR REPLACE statement for reuse; bind fills its six placeholders in column
   * order.
   */
  val __insertionAdapterOfMetrikaStoredEvent: EntityInsertionAdapter<MetrikaStoredEvent>

  init {
    this.__db = __db
    this.__insertionAdapterOfMetrikaStoredEvent = object : EntityInsertionAdapter<MetrikaStoredEvent>(__db) {
      override fun createQuery(): String = "INSERT OR REPLACE INTO `MetrikaStoredEvent` (`id`,`customSessionId`,`eventName`,`eventTime`,`category`,`paramsJson`) VALUES (?,?,?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, value: MetrikaStoredEvent) {
        if (value.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, value.id)
        }
        if (value.customSessionId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, value.customSessionId)
        }
        if (value.eventName == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, value.eventName)
        }
        // The time is written as ISO offset text so that MetrikaConverter.toOffsetDateTime can
        // parse it back when rows are read.
        val _tmp: String? = value.eventTime?.format(MetrikaConverter.formatter)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp)
        }
        if (value.category == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, value.category)
        }
        if (value.paramsJson == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, value.paramsJson)
        }
      }
    }
  }

  public override fun insert(event: MetrikaStoredEvent) {
    // The transaction wraps the single insert. If insert throws, setTransactionSuccessful is
    // skipped and endTransaction in finally rolls the insert back.
    __db.beginTransaction()
    try {
      __insertionAdapterOfMetrikaStoredEvent.insert(event)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun selectAll(): List<MetrikaStoredEvent> {
    val _sql: String = "SELECT * FROM MetrikaStoredEvent"
    // The query takes zero bound arguments. It comes from a pool and must be released in finally.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfCustomSessionId: Int = getColumnIndexOrThrow(_cursor,
          "customSessionId")
      val _cursorIndexOfEventName: Int = getColumnIndexOrThrow(_cursor, "eventName")
      val _cursorIndexOfEventTime: Int = getColumnIndexOrThrow(_cursor, "eventTime")
      val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
      val _cursorIndexOfParamsJson: Int = getColumnIndexOrThrow(_cursor, "paramsJson")
      // The list is sized from the row count so it never has to grow.
      val _result: MutableList<MetrikaStoredEvent> = ArrayList<MetrikaStoredEvent>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: MetrikaStoredEvent
        val _tmpId: kotlin.String?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId)
        }
        val _tmpCustomSessionId: kotlin.String?
        if (_cursor.isNull(_cursorIndexOfCustomSessionId)) {
          _tmpCustomSessionId = null
        } else {
          _tmpCustomSessionId = _cursor.getString(_cursorIndexOfCustomSessionId)
        }
        val _tmpEventName: kotlin.String?
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _tmpEventName = null
        } else {
          _tmpEventName = _cursor.getString(_cursorIndexOfEventName)
        }
        val _tmpEventTime: org.threeten.bp.OffsetDateTime?
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfEventTime)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEventTime)
        }
        // A null column yields null here, and the non-null assertions below then throw
        // NullPointerException; the NOT NULL schema keeps stored rows from reaching that case.
        _tmpEventTime = MetrikaConverter.toOffsetDateTime(_tmp)
        val _tmpCategory: kotlin.String?
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
        }
        val _tmpParamsJson: kotlin.String?
        if (_cursor.isNull(_cursorIndexOfParamsJson)) {
          _tmpParamsJson = null
        } else {
          _tmpParamsJson = _cursor.getString(_cursorIndexOfParamsJson)
        }
        _item = MetrikaStoredEvent(_tmpId!!,_tmpCustomSessionId!!,_tmpEventName!!,_tmpEventTime!!,_tmpCategory!!,_tmpParamsJson!!)
        _result.add(_item)
      }
      return _result
    } finally {
      // The cursor is closed and the pooled query released even when mapping a row throws.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Builds one placeholder per id. For example, two ids give IN(?,?), bound at indices 1 and 2 in
   * list order.
   */
  public override fun deleteAll(ids: List<String>): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM MetrikaStoredEvent WHERE id IN(")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
    var _argIndex: Int = 1
    for (_item in ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    __db.beginTransaction()
    try {
      // Returns the number of deleted rows; ids that are not in the table are not counted.
      val _result: Int = _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  public override suspend fun insertEvent(event: MetrikaStoredEvent) {
    // Passing true runs the callable inside a transaction on Room's executor, and the caller
    // suspends until it finishes.
    CoroutinesRoom.execute(__db, true, InsertCallable(this, event))
  }

  public override suspend fun selectEvents(limit: Int): List<MetrikaStoredEvent> {
    // The limit is bound as a long parameter, so a limit of 50 yields at most 50 rows.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM MetrikaStoredEvent LIMIT ?", 1)
    _statement.bindLong(1, limit.toLong())
    // Passing false means the read runs without a transaction; QueryCallable releases the
    // statement once it finishes.
    return CoroutinesRoom.execute(__db, false, QueryCallable(this, _statement))
  }

  /**
   * The delete runs in a transaction, and its row count is returned to the caller.
   */
  public override suspend fun deleteEvents(ids: List<String>): Int =
    CoroutinesRoom.execute(__db, true, DeleteCallable(this, ids))
}
