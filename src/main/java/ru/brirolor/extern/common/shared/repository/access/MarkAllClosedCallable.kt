/*
 * Sets isClosed on every congratulation row. It runs the DAO's shared UPDATE statement inside a
 * transaction and returns the statement to its pool even if the update throws.
 */
package ru.brirolor.extern.common.shared.repository.access

import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

internal class MarkAllClosedCallable(
  private val dao: NewYearCongratulationDao_Impl,
) : Callable<Unit> {
  public override fun call() {
      val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfAllCongratulationWasClosed.acquire()
      try {
        dao.__db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          // Without this mark, endTransaction rolls the update back.
          dao.__db.setTransactionSuccessful()
        } finally {
          dao.__db.endTransaction()
        }
      } finally {
        dao.__preparedStmtOfAllCongratulationWasClosed.release(_stmt)
      }
  }
}
