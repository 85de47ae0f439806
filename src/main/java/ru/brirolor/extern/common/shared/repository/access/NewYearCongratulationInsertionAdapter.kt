/*
 * Writes congratulation entities with INSERT OR REPLACE, binding the five fields into the five
 * placeholders in column order. When a row conflicts on a unique key, the existing row is replaced
 * instead of raising an error.
 */
package ru.brirolor.extern.common.shared.repository.access

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

import ru.brirolor.extern.common.shared.repository.model.NewYearCongratulationEntity
import ru.brirolor.extern.database.Database
import ru.brirolor.extern.repository.converters.LocalDateConverter

public class NewYearCongratulationInsertionAdapter(
  private val dao: NewYearCongratulationDao_Impl,
  database: Database,
) : EntityInsertionAdapter<NewYearCongratulationEntity>(database) {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `NewYearCongratulationTable` (`date`,`text`,`isViewed`,`isClosed`,`template`) VALUES (?,?,?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, `value`: NewYearCongratulationEntity) {
    val _tmp: String? = LocalDateConverter.toDate(value.date)
    if (_tmp == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, _tmp)
    }
    // A null text is stored as NULL, but the read callables reject such a row with !!.
    if (value.text == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, value.text)
    }
    // Booleans are stored as 1 or 0, and the read callables turn any nonzero value back into true.
    val _tmp_1: Int = if (value.isViewed) 1 else 0
    statement.bindLong(3, _tmp_1.toLong())
    val _tmp_2: Int = if (value.isClosed) 1 else 0
    statement.bindLong(4, _tmp_2.toLong())
    // The template goes through the DAO's shared converter. A null result binds NULL, which the
    // readers later reject with !!.
    val _tmp_3: String? = dao.__newYearTemplateConverter.fromTemplate(value.template)
    if (_tmp_3 == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmp_3)
    }
  }
}
