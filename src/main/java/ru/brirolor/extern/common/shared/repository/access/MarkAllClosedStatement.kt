/*
 * Supplies the SQL for a reusable, parameterless statement that marks every congratulation row as
 * closed.
 */
package ru.brirolor.extern.common.shared.repository.access

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

public class MarkAllClosedStatement(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "UPDATE NewYearCongratulationTable SET isClosed = 1"
}
