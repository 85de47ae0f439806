/*
 * Implements NewYearCongratulationDao by connecting the database to one insertion adapter and
 * three shared update statements. Each operation is wrapped in a Callable from this package.
 * Writes return RxJava Completables or suspend through CoroutinesRoom, and reads return a Single
 * or suspend. The callables read this object's public fields for the database, converter and
 * statements, so those fields must be set before any operation runs, which the init block does.
 */
package ru.brirolor.extern.common.shared.repository.access

import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.SharedSQLiteStatement

import io.reactivex.Completable
import io.reactivex.Single

import org.threeten.bp.LocalDate

import ru.brirolor.extern.common.shared.repository.converters.NewYearTemplateConverter
import ru.brirolor.extern.common.shared.repository.model.NewYearCongratulationEntity
import ru.brirolor.extern.database.Database
import ru.brirolor.extern.repository.converters.LocalDateConverter

@Suppress("UNCHECKED_CAST")
public class NewYearCongratulationDao_Impl(
  __db: Database,
) : NewYearCongratulationDao {
  /**
   * This single converter instance is used by the insertion adapter and by both read callables for
   * template strings.
   */
  public val __newYearTemplateConverter: NewYearTemplateConverter = NewYearTemplateConverter()

  public val __db: RoomDatabase

  public val __insertionAdapterOfNewYearCongratulationEntity:
      EntityInsertionAdapter<NewYearCongratulationEntity>

  public val __preparedStmtOfCongratulationWasViewed: SharedSQLiteStatement

  public val __preparedStmtOfCongratulationWasClosed: SharedSQLiteStatement

  public val __preparedStmtOfAllCongratulationWasClosed: SharedSQLiteStatement

  init {
    this.__db = __db
    // The adapter keeps a reference to this DAO to reach the template converter, so the converter
    // field must already be initialized, which its declaration above guarantees.
    this.__insertionAdapterOfNewYearCongratulationEntity = NewYearCongratulationInsertionAdapter(this, __db)
    // Not referenced by any query in this DAO
    NewYearCongratulationDeletionAdapter(__db)
    this.__preparedStmtOfCongratulationWasViewed = MarkViewedStatement(__db)
    this.__preparedStmtOfCongratulationWasClosed = MarkClosedStatement(__db)
    this.__preparedStmtOfAllCongratulationWasClosed = MarkAllClosedStatement(__db)
  }

  public override fun writeAllAsync(source: ArrayList<NewYearCongratulationEntity>): Completable {
    return Completable.fromCallable(WriteAllCallable(this, source))
  }

  public override suspend fun congratulationWasViewedCoroutine(date: LocalDate): Unit {
    // Passing true runs the callable inside a transaction opened by CoroutinesRoom.
    return CoroutinesRoom.execute(__db, true, MarkViewedCallable(this, date))
  }

  public override fun congratulationWasClosed(date: LocalDate): Completable {
    // Completable.fromCallable defers the update until subscription, and each subscription runs it
    // again.
    return Completable.fromCallable(MarkClosedCallable(this, date))
  }

  public override fun allCongratulationWasClosed(): Completable {
    return Completable.fromCallable(MarkAllClosedCallable(this))
  }

  public override fun getAll(): Single<List<NewYearCongratulationEntity>> {
    val _sql: String = "SELECT * FROM NewYearCongratulationTable"
    // Acquires a pooled query with zero arguments, which GetAllCallable keeps until it is
    // finalized.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return RxRoom.createSingle(GetAllCallable(this, _statement))
  }

  public override suspend fun getByDateCoroutine(date: LocalDate): List<NewYearCongratulationEntity> {
    val _sql: String = "SELECT * FROM NewYearCongratulationTable WHERE date = ?"
    // One argument slot is filled at index 1 below with the converted date, or with NULL if the
    // converter returns null.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    val _tmp: String? = LocalDateConverter.toDate(date)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // Passing false runs the read without an enclosing transaction, and a fresh CancellationSignal
    // goes along with it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, GetByDateCallable(this, _statement))
  }
}
