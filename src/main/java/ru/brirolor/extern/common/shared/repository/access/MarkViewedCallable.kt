/*
 * Marks the congratulation stored for one date as viewed. It acquires the DAO's shared statement,
 * binds the converted date string at index 1, and runs the update inside a transaction. The
 * statement is released even if the update throws.
 */
package ru.brirolor.extern.common.shared.repository.access

import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

import org.threeten.bp.LocalDate

import ru.brirolor.extern.repository.converters.LocalDateConverter

internal class MarkViewedCallable(
  private val dao: NewYearCongratulationDao_Impl,
  private val date: LocalDate,
) : Callable<Unit> {
  public override fun call() {
      val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfCongratulationWasViewed.acquire()
      var _argIndex: Int = 1
      val _tmp: String? = LocalDateConverter.toDate(date)
      // A null converted date binds NULL, and the WHERE clause then matches nothing, so no row
      // changes.
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp)
      }
      try {
        dao.__db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          // If this line is not reached, endTransaction discards the update.
          dao.__db.setTransactionSuccessful()
        } finally {
          dao.__db.endTransaction()
        }
      } finally {
        dao.__preparedStmtOfCongratulationWasViewed.release(_stmt)
      }
  }
}
