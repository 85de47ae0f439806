/*
 * Reads every row the given select returns and turns each row into a NewYearCongratulationEntity,
 * for getAll to wrap in an RxJava Single. It looks up the five column indices once by name, then
 * walks the cursor. The date string goes through LocalDateConverter, the two integer flags become
 * booleans, and the template string goes through the DAO's shared converter. The cursor is closed
 * on every exit, but the query object is released only at finalization, so call can run again on
 * the same query.
 */
package ru.brirolor.extern.common.shared.repository.access

import android.database.Cursor

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import java.util.concurrent.Callable

import org.threeten.bp.LocalDate

import ru.brirolor.extern.common.shared.repository.model.NewYearCongratulationEntity
import ru.brirolor.extern.common.shared.repository.model.newYear.NewYearCongratulation
import ru.brirolor.extern.repository.converters.LocalDateConverter

internal class GetAllCallable(
  private val dao: NewYearCongratulationDao_Impl,
  private val statement: RoomSQLiteQuery,
) : Callable<List<NewYearCongratulationEntity>> {
  public override fun call(): List<NewYearCongratulationEntity> {
      val _cursor: Cursor = query(dao.__db, statement, false)
      try {
        // getColumnIndexOrThrow throws IllegalArgumentException if any of the five columns is
        // missing, before any row is read.
        val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
        val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
        val _cursorIndexOfIsViewed: Int = getColumnIndexOrThrow(_cursor, "isViewed")
        val _cursorIndexOfIsClosed: Int = getColumnIndexOrThrow(_cursor, "isClosed")
        val _cursorIndexOfTemplate: Int = getColumnIndexOrThrow(_cursor, "template")
        // The list is presized to the row count, so an empty table gives an empty list, not an
        // error.
        val _result: MutableList<NewYearCongratulationEntity> = ArrayList<NewYearCongratulationEntity>(_cursor.getCount())
        while(_cursor.moveToNext()) {
          val _item: NewYearCongratulationEntity
          val _tmpDate: LocalDate?
          val _tmp: String?
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_cursorIndexOfDate)
          }
          _tmpDate = LocalDateConverter.toLocalDate(_tmp)
          val _tmpText: String?
          if (_cursor.isNull(_cursorIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _cursor.getString(_cursorIndexOfText)
          }
          val _tmpIsViewed: Boolean
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsViewed)
          // A flag of 0 becomes false, and any other stored value, for example 1 or 2, becomes
          // true.
          _tmpIsViewed = _tmp_1 != 0
          val _tmpIsClosed: Boolean
          val _tmp_2: Int
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsClosed)
          _tmpIsClosed = _tmp_2 != 0
          val _tmpTemplate: NewYearCongratulation.Template
          val _tmp_3: String?
          if (_cursor.isNull(_cursorIndexOfTemplate)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfTemplate)
          }
          // A NULL template column makes this !! throw NullPointerException, which leaves call
          // after the finally block closes the cursor.
          _tmpTemplate = dao.__newYearTemplateConverter.toTemplate(_tmp_3!!)
          // A NULL date or text, or a date the converter maps to null, also throws here, so one
          // bad row fails the whole read.
          _item = NewYearCongratulationEntity(_tmpDate!!,_tmpText!!,_tmpIsViewed,_tmpIsClosed,_tmpTemplate)
          _result.add(_item)
        }
        return _result
      } finally {
        _cursor.close()
      }
  }

  /**
   * The query goes back to Room's pool only when this object is garbage collected, because call
   * never releases it.
   */
  protected fun finalize() {
    statement.release()
  }
}
