/*
 * Supplies the SQL for a reusable statement that sets isViewed to 1 on rows whose date equals its
 * single parameter.
 */
package ru.brirolor.extern.common.shared.repository.access

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

public class MarkViewedStatement(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "UPDATE NewYearCongratulationTable SET isViewed = 1 WHERE date = ?"
}
