/*
 * Deletes the row whose date equals a given entity's date, after converting that date with
 * LocalDateConverter.
 */
package ru.brirolor.extern.common.shared.repository.access

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import ru.brirolor.extern.common.shared.repository.model.NewYearCongratulationEntity
import ru.brirolor.extern.repository.converters.LocalDateConverter

public class NewYearCongratulationDeletionAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<NewYearCongratulationEntity>(database) {
  protected override fun createQuery(): String = "DELETE FROM `NewYearCongratulationTable` WHERE `date` = ?"

  /**
   * Only the date is bound, so the entity's other fields do not affect which row is removed. A
   * null converted date binds NULL and deletes nothing.
   */
  protected override fun bind(statement: SupportSQLiteStatement, `value`: NewYearCongratulationEntity) {
    val _tmp: String? = LocalDateConverter.toDate(value.date)
    if (_tmp == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, _tmp)
    }
  }
}
